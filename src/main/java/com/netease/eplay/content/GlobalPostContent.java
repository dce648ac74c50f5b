/*
 * A PostContent that also carries the GameInfo of the game it was posted from, read from the same
 * JSON object as the post or appended after all PostContent fields in a Parcel.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalPostContent extends PostContent {
    public GameInfo gameInfo;

    /**
     * gameInfo stays null here; writeParcelable records the null and readParcelable gives null
     * back.
     */
    public GlobalPostContent(int type, String plainText, ArrayList picList) {
        super(type, plainText, picList);
    }

    public GlobalPostContent(Parcel in) {
        super(in);
        gameInfo = in.readParcelable(GameInfo.class.getClassLoader());
    }

    public GlobalPostContent(JSONObject jSon) throws JSONException {
        super(jSon);
        gameInfo = GameInfo.fromJson(jSon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come last, matching the read order in the Parcel constructor.
        dest.writeParcelable(gameInfo, 0);
    }

    public static final Parcelable.Creator CREATOR = new GlobalPostContentCreator();
}
