/*
 * Parcelable creator for GlobalPostContent; createFromParcel and newArray call typed helpers, so
 * the Parcel constructor reads the PostContent fields and then the trailing GameInfo.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class GlobalPostContentCreator implements Parcelable.Creator{

    public GlobalPostContent fromParcel(Parcel in) {
        return new GlobalPostContent(in);
    }

    public GlobalPostContent[] createArray(int size) {
        return new GlobalPostContent[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
