/*
 * Parcelable creator for CommunityLevelConfig: createFromParcel and newArray satisfy the raw
 * Creator interface and pass the work to the typed fromParcel and createArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class CommunityLevelConfigCreator implements Parcelable.Creator{

    public CommunityLevelConfig fromParcel(Parcel in) {
        return new CommunityLevelConfig(in);
    }

    public CommunityLevelConfig[] createArray(int size) {
        return new CommunityLevelConfig[size];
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
