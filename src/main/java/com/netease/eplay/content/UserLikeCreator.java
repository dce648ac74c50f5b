/*
 * Parcelable creator for UserLike. The untyped interface methods forward to typed parseParcel and
 * newTypedArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class UserLikeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newTypedArray(i);
    }

    /**
     * Reading is left to the UserLike Parcel constructor.
     */
    public UserLike parseParcel(Parcel parcel) {
        return new UserLike(parcel);
    }

    public UserLike[] newTypedArray(int i) {
        return new UserLike[i];
    }
}
