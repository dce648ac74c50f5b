/*
 * Builds a reply notification from one JSON object. It fills a To side (ToID, ToContent, ToPic
 * pictures) and a From side (FromID, FromName, FromContent, FromFloor, FromPic pictures), plus a
 * count of new replies. Each picture becomes an ImageInfo holding a URL and a Size.
 */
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
     * Required keys throw JSONException when absent: ToID, ToContent, ToPic, FromID, FromName,
     * FromContent, FromPic, and each picture's URL. Optional numbers fall back to defaults. Both
     * picture arrays are copied in order into fresh ArrayLists, so an empty array gives an empty
     * list.
     */
    public static ReplyNotification parse(JSONObject json) throws JSONException {
        int i = 0;
        ReplyNotification replyNotification = new ReplyNotification();
        replyNotification.toId = json.getLong("ToID");
        replyNotification.toContent = json.getString("ToContent");
        JSONArray toPicData = json.getJSONArray("ToPic");
        replyNotification.toPics = new ArrayList();
        int i2 = 0;
        while (true) {
            int i3 = i2;
            if (i3 >= toPicData.length()) {
                break;
            }
            JSONObject toPic = toPicData.getJSONObject(i3);
            String url = toPic.getString("URL");
            // A missing Width or Height becomes 0; for example, a picture with only URL and Width
            // 300 is stored with Size(300, 0).
            int width = toPic.optInt("Width", 0);
            int height = toPic.optInt("Height", 0);
            replyNotification.toPics.add(new ImageInfo(url, new Size(width, height)));
            i2 = i3 + 1;
        }
        replyNotification.fromId = json.getLong("FromID");
        replyNotification.fromName = json.getString("FromName");
        replyNotification.fromContent = json.getString("FromContent");
        // Missing NewRepliesNum and FromFloor both default to 1, not 0.
        replyNotification.newRepliesNum = json.optInt("NewRepliesNum", 1);
        replyNotification.fromFloor = json.optInt("FromFloor", 1);
        JSONArray fromPicData = json.getJSONArray("FromPic");
        replyNotification.fromPics = new ArrayList();
        // Indexes FromPic with i, which starts at 0, and returns the finished notification once i
        // reaches the array length.
        while (true) {
            int i4 = i;
            if (i4 >= fromPicData.length()) {
                return replyNotification;
            }
            JSONObject fromPic = fromPicData.getJSONObject(i4);
            String url = fromPic.getString("URL");
            int width = fromPic.optInt("Width", 0);
            int height = fromPic.optInt("Height", 0);
            replyNotification.fromPics.add(new ImageInfo(url, new Size(width, height)));
            i = i4 + 1;
        }
    }
}
