/*
 * A ReplyContent that also carries the GameInfo of the game it came from, taken from the same JSON
 * object as the reply and parceled after all ReplyContent fields.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalReplyContent extends ReplyContent implements Parcelable {
    public GameInfo gameInfo;

    /**
     * gameInfo stays null for a reply composed locally.
     */
    public GlobalReplyContent(String text, ArrayList pictures, long toId) {
        super(text, pictures, toId);
    }

    public GlobalReplyContent(JSONObject jSon) throws JSONException {
        super(jSon);
        gameInfo = GameInfo.fromJson(jSon);
    }

    public GlobalReplyContent(Parcel in) {
        super(in);
        gameInfo = in.readParcelable(GameInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last so the Parcel constructor can read it after super(in).
        dest.writeParcelable(gameInfo, 0);
    }

    public static final Parcelable.Creator CREATOR = new GlobalReplyContentCreator();
}
