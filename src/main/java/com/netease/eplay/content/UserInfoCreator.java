/*
 * Rebuilds UserInfo objects from a Parcel through UserInfo's Parcel constructor, and allocates
 * UserInfo arrays of the requested length.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for UserInfo.
 */
final class UserInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new UserInfo(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new UserInfo[i];
    }
}
