/*
 * Wraps a sex code: 1 male, 0 female and 2 unknown, which is also the default. Values come from
 * the "Sex" JSON key, the int constructor or a Parcel, and toCode and toString turn the code back
 * into a number or its digit.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class UserSex implements Parcelable {
    private int sex = 2;

    public UserSex(int sex) {
        // Any code other than 0, 1 or 2 becomes 2 (unknown).
        if (sex != 0 && sex != 1 && sex != 2) {
            sex = 2;
        }
        this.sex = sex;
    }

    public UserSex() {}

    public static UserSex fromJson(JSONObject data) {
        UserSex result = new UserSex();
        // A missing key gives 2.
        result.sex = data.optInt("Sex", 2);
        return result;
    }

    public boolean isMale() {
        return this.sex == 1;
    }

    public boolean isFemale() {
        return this.sex == 0;
    }

    public boolean isUnknown() {
        return this.sex == 2;
    }

    public int toCode() {
        // Any code other than 1 or 0 maps to 2.
        return isMale() ? 1 : (isFemale() ? 0 : 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the raw stored codes.
        return (other instanceof UserSex) && sex == ((UserSex) other).sex;
    }

    @Override
    public String toString() {
        if (isMale()) {
            return String.valueOf(1);
        } else if (isFemale()) {
            return String.valueOf(0);
        } else {
            return String.valueOf(2);
        }
    }

    public UserSex(Parcel in) {
        sex = in.readInt();
    }

    public static final Parcelable.Creator CREATOR = new UserSexCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sex);
    }
}
