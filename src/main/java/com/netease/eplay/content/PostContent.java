/*
 * A community post that adds type, reply, view and reply-time counters and the boutique and
 * attribute flags to Content. It is built from server JSON, from a Parcel, or by the current user
 * composing a new post, and Comparable sorts it by latest reply. Hidden and locked states are not
 * stored on the object but looked up by id in HiddenPostCache and LockedPostCache.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.eplay.CommunityWindow;
import com.netease.eplay.CurrentUser;
import com.netease.eplay.HiddenPostCache;
import com.netease.eplay.LockedPostCache;
import com.netease.eplay.PostDetailView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PostContent extends Content implements Parcelable, Comparable {
    // Type
    public int type;

    public int replyCount = 0;
    public int checkCount = 0;
    public int replyTime = 0;
    public int boutique = 0;
    /**
     * Bit 0x01 marks a pinned post and bit 0x02 a featured one, e.g. attr 3 sets both.
     */
    public int attr = 0;
    public boolean flagged = false;

    public PostContent() {
        super();
        this.type = 0;
    }

    /**
     * Author name, photo and uid come from the signed-in user when one exists; a null text or
     * picture list keeps the empty defaults from Content.
     */
    public PostContent(int type, String plainText, ArrayList picList) {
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

        this.type = type;
    }

    public PostContent(JSONObject item) throws JSONException {
        super(item);

        // Type defaults to 1 here, while the no-argument constructor uses 0.
        this.type = item.optInt("Type", 1);
        this.replyCount = item.optInt("ReplyCount", 0);
        this.checkCount = item.optInt("CheckCount", 0);
        this.replyTime = item.optInt("ReplyTime", 0);
        this.boutique = item.optInt("IsBoutique", 0);

        this.attr = item.optInt("Attr", 0);
    }

    /**
     * Orders by replyTime descending, then by id descending, and the same id compares equal.
     */
    public int compareReplyTime(PostContent that) {
        // Example: replyTime 100 with id 5 against replyTime 100 with id 7 returns 1, so id 7
        // sorts first.
        if (this.id == that.id) {
            return 0;
        }
        return (this.replyTime > that.replyTime || this.replyTime == that.replyTime && this.id > that.id) ? -1 : 1;
    }

    @Override
    public void copyFrom(Content with) {
        super.copyFrom(with);
        if (with != null && with instanceof PostContent) {
            replyCount = ((PostContent) with).replyCount;
            checkCount = ((PostContent) with).checkCount;
            replyTime = ((PostContent) with).replyTime;
            boutique = ((PostContent) with).boutique;
            attr = ((PostContent) with).attr;
        }
    }

    public PostContent(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.replyCount = in.readInt();
        this.checkCount = in.readInt();
        this.replyTime = in.readInt();
        this.boutique = in.readInt();
        this.attr = in.readInt();
        // Stored as 1 or 0 because the boolean is written as an int.
        this.flagged = in.readInt() == 1;
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException when given anything other than a PostContent.
        return compareReplyTime((PostContent) another);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getKey() {
        // In the post detail view checkCount is left out: id 12 with 3 likes and 4 replies gives
        // "1234" there, and "123450" elsewhere with 50 views.
        if (CommunityWindow.getTopView() instanceof PostDetailView) {
            return String.valueOf(id) + String.valueOf(likeCount) + String.valueOf(replyCount);
        } else {
            return String.valueOf(id) + String.valueOf(likeCount) + String.valueOf(replyCount) + String.valueOf(checkCount);
        }
    }

    public boolean isBoutique() {
        // Only the exact value 1 counts.
        return boutique == 1;
    }

    public boolean isFeatured() {
        return (attr & 0x02) != 0;
    }

    public boolean isPinned() {
        return (attr & 0x01) != 0;
    }

    public boolean isHidden() {
        return HiddenPostCache.contains(id);
    }

    public boolean isLocked() {
        return LockedPostCache.contains(id);
    }

    public boolean isSelfWithoutFlags() {
        // True only for the user's own post when it is neither featured, boutique, hidden, pinned
        // nor locked.
        return isOwnContent() && !(isFeatured() || isBoutique() || isHidden() || isPinned() || isLocked());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.checkCount);
        dest.writeInt(this.replyTime);
        dest.writeInt(this.boutique);
        dest.writeInt(this.attr);
        dest.writeInt(this.flagged ? 1 : 0);
    }

    public static final Parcelable.Creator CREATOR = new PostContentCreator();
}
