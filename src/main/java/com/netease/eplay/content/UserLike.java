/*
 * One user's like entry with a score, ordered through Comparable so higher scores come first and
 * ties fall back to the uid. Fields travel through a Parcel in the order uid, nickname, score,
 * photo.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class UserLike implements Parcelable, Comparable {
    public int uid;
    public String nickname;
    public String photo;
    public double score;

    public UserLike() {}

    public UserLike(Parcel in) {
        uid = in.readInt();
        nickname = in.readString();
        score = in.readDouble();
        photo = in.readString();
    }

    /**
     * Example: score 4.5 against 3.0 gives -1. Equal scores put the larger uid first, and only
     * equal score and uid give 0. A NaN score fails both score tests and falls through to the uid.
     */
    public int compareScore(@NonNull UserLike another) {
        if (this.score > another.score) {
            return -1;
        }
        if (this.score < another.score) {
            return 1;
        }
        if (this.uid > another.uid) {
            return -1;
        }
        return this.uid < another.uid ? 1 : 0;
    }

    @Override
    public int compareTo(@NonNull Object another) {
        // Throws ClassCastException for anything but a UserLike.
        return compareScore((UserLike) another);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(nickname);
        dest.writeDouble(score);
        dest.writeString(photo);
    }

    public static final Parcelable.Creator CREATOR = new UserLikeCreator();
}
