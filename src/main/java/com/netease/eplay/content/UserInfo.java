/*
 * A user's public profile: id, name, photo, signature, sex, activity counts, rank, charm,
 * friendship and family data. fromJson fills it from a server object whose "Sex" key is read
 * through UserSex. The Parcel constructor and writeToParcel move the same fields in one fixed
 * order, which SelfInfo extends by appending its own fields.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Parcelable {
    public int userId = 0;
    public String nickname;
    public String photo;
    public String signature;
    public UserSex sex;
    public int talkCount;
    public int likeCount;
    public int expVal;
    public int blockTime;
    public int rank;
    public int charm;
    public int friendShip;
    public int familyId;
    public String familyName;
    public int likeEach;

    public UserInfo() {}

    public static UserInfo fromJson(JSONObject data) throws JSONException {
        UserInfo result = new UserInfo();
        // CheckUID and Name are required and throw JSONException when missing; all other keys fall
        // back to defaults, with Rank defaulting to 0.
        result.userId = data.getInt("CheckUID");
        // Name and signature are trimmed; photo is kept as received.
        result.nickname = data.getString("Name").trim();
        result.signature = data.optString("Signature", "").trim();
        result.photo = data.optString("UserPhoto", "");
        // Reads "Sex" from this same object, giving 2 when it is absent.
        result.sex = UserSex.fromJson(data);
        result.talkCount = data.optInt("TalkCount", 0);
        result.likeCount = data.optInt("LikeCount", 0);
        result.expVal = data.optInt("ExpVal", 0);
        result.blockTime = data.optInt("DeltaBlockTime", 0);
        result.rank = data.optInt("Rank");
        result.charm = data.optInt("Charm", 0);
        result.friendShip = data.optInt("FriendShip", 0);
        result.familyId = data.optInt("FamilyID", 0);
        result.familyName = data.optString("FamilyName", "");
        result.likeEach = data.optInt("LikeEach", 0);

        return result;
    }

    public UserInfo(Parcel in) {
        nickname = in.readString();
        photo = in.readString();
        signature = in.readString();
        sex = in.readParcelable(UserSex.class.getClassLoader());
        talkCount = in.readInt();
        likeCount = in.readInt();
        // userId is read after likeCount, not first, so this order must stay in step with
        // writeToParcel.
        userId = in.readInt();
        expVal = in.readInt();
        blockTime = in.readInt();
        rank = in.readInt();
        charm = in.readInt();
        friendShip = in.readInt();
        familyId = in.readInt();
        familyName = in.readString();
        likeEach = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(photo);
        dest.writeString(signature);
        // Written with flags 0; a null sex is written as a null marker and read back as null.
        dest.writeParcelable(sex, 0);
        dest.writeInt(talkCount);
        dest.writeInt(likeCount);
        dest.writeInt(userId);
        dest.writeInt(expVal);
        dest.writeInt(blockTime);
        dest.writeInt(rank);
        dest.writeInt(charm);
        dest.writeInt(friendShip);
        dest.writeInt(familyId);
        dest.writeString(familyName);
        dest.writeInt(likeEach);
    }

    static final public Parcelable.Creator CREATOR = new UserInfoCreator();
}
