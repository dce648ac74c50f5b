/*
 * Parcelable creator for GameInfo; the raw Creator methods call typed helpers that use the Parcel
 * constructor or allocate a GameInfo array.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

final class GameInfoCreator implements Parcelable.Creator{

    public GameInfo fromParcel(Parcel in) {
        return new GameInfo(in);
    }

    public GameInfo[] createArray(int size) {
        return new GameInfo[size];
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
