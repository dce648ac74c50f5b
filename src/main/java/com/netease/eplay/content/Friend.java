/*
 * A friend record that can travel in a Parcel. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: uid, name, photo, account, friendLevel.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend, or the sender of a friend request.
 */
public class Friend implements Parcelable {
    public int uid;
    public String name;
    public String photo;
    public String account;
    public int friendLevel;

    public Friend() {}

    /**
     * The read order must match writeToParcel; changing one without the other shifts every later
     * field.
     */
    public Friend(Parcel in) {
        uid = in.readInt();
        name = in.readString();
        photo = in.readString();
        account = in.readString();
        friendLevel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(account);
        dest.writeInt(friendLevel);
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds Friend objects from
     * a Parcel.
     */
    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel in) {
            return new Friend(in);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };
}
