/*
 * Parcelable creator for FriendLevelConfig: the raw createFromParcel and newArray call the typed
 * fromParcel, which uses FriendLevelConfig's Parcel constructor, and createArray.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class FriendLevelConfigCreator implements Parcelable.Creator{

    public FriendLevelConfig fromParcel(Parcel in) {
        return new FriendLevelConfig(in);
    }

    public FriendLevelConfig[] createArray(int size) {
        return new FriendLevelConfig[size];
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
