/*
 * Parcelable creator for PostContent. The untyped interface methods forward to typed parseParcel
 * and newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class PostContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * The PostContent Parcel constructor performs the actual reading.
     */
    public PostContent parseParcel(Parcel parcel) {
        return new PostContent(parcel);
    }

    public PostContent[] newTypedArray(int i) {
        return new PostContent[i];
    }
}
