/*
 * Parcelable creator for ImageInfo. The untyped interface methods forward to typed parseParcel and
 * newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * All parcel reading happens in the ImageInfo Parcel constructor.
     */
    public ImageInfo parseParcel(Parcel parcel) {
        return new ImageInfo(parcel);
    }

    public ImageInfo[] newTypedArray(int i) {
        return new ImageInfo[i];
    }
}
