package com.netease.eplay.content;

import com.netease.eplay.util.Size;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyNotification extends BaseContent {
    public long fromId;
    public int fromFloor;
    public String fromName;
    public String fromContent;
    public ArrayList fromPics;
    public int newRepliesNum;
    public long toId;
    public String toContent;
    public ArrayList toPics;

    /**
     * ToID, ToContent, ToPic, FromID, FromName, FromContent and FromPic are required; a missing
     * one throws JSONException and nothing is returned.
     */
    public static ReplyNotification parse(JSONObject jSONObject) throws JSONException {
        int i = 0;
        ReplyNotification replyNotification = new ReplyNotification();
        replyNotification.toId = jSONObject.getLong("ToID");
        replyNotification.toContent = jSONObject.getString("ToContent");
        JSONArray jSONArray = jSONObject.getJSONArray("ToPic");
        replyNotification.toPics = new ArrayList();
        int i2 = 0;
        while (true) {
            int i3 = i2;
            if (i3 >= jSONArray.length()) {
                break;
            }
            JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
            String string = jSONObject2.getString("URL");
            // Missing picture dimensions default to 0 by 0; the URL is required.
            int optInt = jSONObject2.optInt("Width", 0);
            int optInt2 = jSONObject2.optInt("Height", 0);
            replyNotification.toPics.add(new ImageInfo(string, new Size(optInt, optInt2)));
            i2 = i3 + 1;
        }
        replyNotification.fromId = jSONObject.getLong("FromID");
        replyNotification.fromName = jSONObject.getString("FromName");
        replyNotification.fromContent = jSONObject.getString("FromContent");
        // Reply count and floor default to 1 when absent.
        replyNotification.newRepliesNum = jSONObject.optInt("NewRepliesNum", 1);
        replyNotification.fromFloor = jSONObject.optInt("FromFloor", 1);
        // An empty FromPic array yields an empty list, never null.
        JSONArray jSONArray2 = jSONObject.getJSONArray("FromPic");
        replyNotification.fromPics = new ArrayList();
        while (true) {
            int i4 = i;
            if (i4 >= jSONArray2.length()) {
                return replyNotification;
            }
            JSONObject jSONObject3 = jSONArray2.getJSONObject(i4);
            String string2 = jSONObject3.getString("URL");
            int optInt3 = jSONObject3.optInt("Width", 0);
            int optInt4 = jSONObject3.optInt("Height", 0);
            replyNotification.fromPics.add(new ImageInfo(string2, new Size(optInt3, optInt4)));
            i = i4 + 1;
        }
    }
}
