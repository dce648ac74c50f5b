/*
 * Parcelable creator for UserSex. The untyped interface methods forward to typed parseParcel and
 * newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class UserSexCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * The UserSex Parcel constructor consumes the parcel.
     */
    public UserSex parseParcel(Parcel parcel) {
        return new UserSex(parcel);
    }

    public UserSex[] newTypedArray(int i) {
        return new UserSex[i];
    }
}
