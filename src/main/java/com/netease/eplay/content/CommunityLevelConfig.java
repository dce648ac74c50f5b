/*
 * Holds one community level entry: a rank, the experience value tied to it and a photo frame
 * string. It is built from a server JSON object or rebuilt from a Parcel, and the Parcel
 * constructor reads the three fields in the same order writeToParcel writes them.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityLevelConfig implements Parcelable{
    public int rank = 1;
    public int expVal = 0;
    public String photoFrame = "";

    public CommunityLevelConfig(){}

    public CommunityLevelConfig(Parcel in) {
        rank = in.readInt();
        expVal = in.readInt();
        photoFrame = in.readString();
    }

    /**
     * All three keys are required; getInt and getString throw JSONException when one is missing,
     * so no partial config is returned.
     */
    public static CommunityLevelConfig fromJson(JSONObject data) throws JSONException {
        CommunityLevelConfig result = new CommunityLevelConfig();
        result.rank = data.getInt("Rank");
        result.expVal = data.getInt("ExpVal");
        result.photoFrame = data.getString("PhotoFrame");
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeInt(expVal);
        dest.writeString(photoFrame);
    }

    public static final Parcelable.Creator CREATOR = new CommunityLevelConfigCreator();
}
