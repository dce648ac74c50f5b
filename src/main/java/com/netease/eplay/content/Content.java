/*
 * Base model for a piece of community content, with author details, text, counters and attached
 * images. It is filled from a server JSON item, from a Parcel, or field by field by subclasses
 * composing new content; PostContent and ReplyContent extend it and append their own fields to the
 * parcel after this class's. The static id helpers split a 64-bit id into a high and a low 32-bit
 * part, which replies use for sequence numbers.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.eplay.CurrentUser;
import com.netease.eplay.util.Size;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Content implements Parcelable {
    public String name = "";
    public String photo = "";
    public int authorType = 0;
    public String content = "";
    public int uid = 0;
    public int rank = 0;
    public long id = 0;
    public int likeCount = 0;
    public int postTime = 0;
    public int status = 0;
    /**
     * -1 means the server gave no full size; otherwise it is compared with byteLength to tell
     * whether the text was cut short.
     */
    public int contentSize = -1;

    // Byte length of the received content text
    public int byteLength = 0;

    // Attached images
    public ArrayList pictures = new ArrayList<ImageInfo>();

    public Content() {}

    /**
     * "Name" and the "Pic" array are required and throw JSONException when missing; every other
     * key falls back to a default.
     */
    public Content(JSONObject item) throws JSONException {
        postTime = item.optInt("PostTime");
        this.id = item.optLong("ID");
        this.uid = item.optInt("UID");
        this.name = item.getString("Name").trim();
        this.authorType = item.optInt("AuthorType", 0);
        this.rank = item.optInt("Rank");
        this.photo = item.optString("UserPhoto", "");
        this.content = item.optString("Content", "").trim();
        this.likeCount = item.optInt("LikeCount");
        this.status = item.optInt("Status", 0);
        this.contentSize = item.optInt("ContentSize", -1);
        // Measured with the platform default charset, after trimming and before any "..." is
        // added.
        this.byteLength = content.getBytes().length;

        // For example, contentSize 300 with 120 received bytes appends "...", while a missing
        // ContentSize (-1) or empty text leaves content as it is.
        if (isOverLimit()) {
            this.content += "...";
        }

        // Create the picture array list
        pictures = new ArrayList<ImageInfo>();
        JSONArray picData = item.getJSONArray("Pic");
        for (int i = 0; i < picData.length(); i++) {
            JSONObject jSon = picData.optJSONObject(i);
            String url = jSon.getString("URL");
            int width = jSon.optInt("Width", 0);
            int height = jSon.optInt("Height", 0);
            Size size = new Size(width, height);
            ImageInfo info = new ImageInfo(url, size);
            pictures.add(info);
        }
    }

    /**
     * An id is short when its upper 32 bits are all zero.
     */
    public static boolean isShortId(long id) {
        return (id & 0xFFFFFFFF00000000L) == 0;
    }

    /**
     * Example: 0x0000000500000003 gives high 5 and low 3, while a short id such as 42 gives high
     * 42 and low 0.
     */
    public static long highIdOf(long id) {
        return isShortId(id) ? id : (id >>> 32);
    }

    public static int lowIdOf(long id) {
        // The cast keeps only the low 32 bits, so a value with bit 31 set comes back negative.
        return isShortId(id) ? 0 : (int) (id & 0x00000000FFFFFFFFL);
    }

    private boolean isOverLimit() {
        return contentSize != -1 && byteLength != 0 && byteLength < contentSize;
    }

    /**
     * Seconds since the epoch, clamped to Integer.MAX_VALUE so the int field cannot wrap.
     */
    public void refreshPostTime() {
        long time = System.currentTimeMillis() / 1000;
        if (time > Integer.MAX_VALUE) {
            postTime = Integer.MAX_VALUE;
        } else {
            postTime = (int) time;
        }
    }

    /**
     * Refreshes only author display data, status and likeCount; id, uid, text, pictures and times
     * stay as they are. A null argument does nothing.
     */
    public void copyFrom(Content with) {
        if (with != null) {
            this.name = with.name;
            this.rank = with.rank;
            this.authorType = with.authorType;
            this.photo = with.photo;
            this.status = with.status;
            this.likeCount = with.likeCount;
        }
    }

    /**
     * Only PostContent instances, including subclasses, that also have a short id count as posts.
     */
    public boolean isPost() {
        return (this instanceof PostContent) && isShortId(this.id);
    }

    public int getLowId() {
        return lowIdOf(this.id);
    }

    public boolean isOfficialAuthor() {
        return authorType == 2;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; subclasses read their own
     * fields after this constructor returns.
     */
    public Content(Parcel in) {
        name = in.readString();
        photo = in.readString();
        content = in.readString();
        uid = in.readInt();
        authorType = in.readInt();
        rank = in.readInt();
        id = in.readLong();
        likeCount = in.readInt();
        postTime = in.readInt();
        status = in.readInt();
        contentSize = in.readInt();
        byteLength = in.readInt();
        pictures = in.readArrayList(ImageInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Concatenates the decimal id and likeCount, e.g. id 12 with 3 likes gives "123", so for one
     * id the key changes whenever likeCount changes.
     */
    public String getKey() {
        return String.valueOf(id) + String.valueOf(likeCount);
    }

    public boolean isOwnContent() {
        // Returns false when no self info is available.
        SelfInfo self = CurrentUser.getSelfInfo();
        return self != null && self.userId == uid;
    }

    public void markDone() {
        status = 1;
    }

    /**
     * Any nonzero status counts, not only the 1 set by markDone.
     */
    public boolean isMarked() {
        return status != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(content);
        dest.writeInt(uid);
        dest.writeInt(authorType);
        dest.writeInt(rank);
        dest.writeLong(id);
        dest.writeInt(likeCount);
        dest.writeInt(postTime);
        dest.writeInt(status);
        dest.writeInt(contentSize);
        dest.writeInt(byteLength);
        dest.writeList(pictures);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new ContentCreator();
}
