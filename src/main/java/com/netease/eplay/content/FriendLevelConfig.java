/*
 * One friendship level, read from JSON through fromJson and passed between components as a
 * Parcelable.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One friendship level: its badge picture and colours.
 */
public class FriendLevelConfig implements Parcelable {
    public int level;
    public int color;
    public int textColor;
    public String badge;

    public FriendLevelConfig() {}

    public static FriendLevelConfig fromJson(JSONObject data) throws JSONException {
        FriendLevelConfig result = new FriendLevelConfig();
        // Level is required and throws JSONException when missing. Color and TextColor default to
        // 0, and badge comes from the "Name" key, defaulting to an empty string.
        result.level = data.getInt("Level");
        result.color = data.optInt("Color");
        result.textColor = data.optInt("TextColor");
        result.badge = data.optString("Name");
        return result;
    }

    public FriendLevelConfig(Parcel in) {
        // Reads level, color, textColor and badge in the same order writeToParcel writes them;
        // both sides must change together.
        level = in.readInt();
        color = in.readInt();
        textColor = in.readInt();
        badge = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeInt(color);
        dest.writeInt(textColor);
        dest.writeString(badge);
    }

    /**
     * Android looks this field up by name when it unparcels a FriendLevelConfig.
     */
    public static final Parcelable.Creator CREATOR = new FriendLevelConfigCreator();
}
