/*
 * Parcelable creator for SelfInfo. The untyped interface methods forward to typed parseParcel and
 * newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class SelfInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * The SelfInfo Parcel constructor performs all reading.
     */
    public SelfInfo parseParcel(Parcel parcel) {
        return new SelfInfo(parcel);
    }

    public SelfInfo[] newTypedArray(int i) {
        return new SelfInfo[i];
    }
}
