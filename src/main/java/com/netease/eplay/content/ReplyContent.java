/*
 * A reply to a post or to another reply, adding a reply counter and the sequence number of its
 * target to Content. toSeq comes from "ToSeqID" in JSON or, for a locally composed reply, from the
 * low 32 bits of toId through seqOf.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.eplay.CurrentUser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyContent extends Content implements Parcelable {
    public int replyCount = 0;
    public long toId;
    public int toSeq = 0;

    public ReplyContent() {
        super();
    }

    @Override
    public void copyFrom(Content with) {
        super.copyFrom(with);
        if (with != null && with instanceof ReplyContent) {
            this.replyCount = ((ReplyContent) with).replyCount;
        }
    }

    public ReplyContent(JSONObject item) throws JSONException {
        super(item);

        this.replyCount = item.optInt("ReplyCount", 0);
        // Defaults to 1 when the key is missing.
        this.toSeq = item.optInt("ToSeqID", 1);
    }

    /**
     * For a short id this is 0; 0x0000000500000003 gives 3.
     */
    public static int seqOf(long id){
        return lowIdOf(id);
    }

    /**
     * Author fields come from the signed-in user when present; null text or pictures keep
     * Content's defaults.
     */
    public ReplyContent(String plainText, ArrayList picList, long toId) {
        this();

        SelfInfo self = CurrentUser.getSelfInfo();
        if (self != null) {
            this.name = self.nickname;
            this.photo = self.photo;
            this.uid = self.userId;
        }

        if (plainText != null) {
            this.content = plainText;
        }

        if (picList != null) {
            this.pictures = picList;
        }

        this.toId = toId;
        this.toSeq = seqOf(toId);
    }

    public ReplyContent(Parcel in) {
        super(in);
        this.replyCount = in.readInt();
        // Read after all Content fields, matching writeToParcel.
        this.toSeq = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getKey() {
        // For example, id 12 with 3 likes and 4 replies gives "1234".
        return String.valueOf(id) + String.valueOf(likeCount) + String.valueOf(replyCount);
    }

    public int getSeq() {
        return seqOf(id);
    }

    public int getToSeq() {
        return this.toSeq;
    }

    public boolean isOwnReply() {
        return isOwnContent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.toSeq);
    }

    public static final Parcelable.Creator CREATOR = new ReplyContentCreator();

}
