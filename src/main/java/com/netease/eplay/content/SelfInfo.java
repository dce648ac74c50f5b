/*
 * The signed-in user's own profile: UserInfo plus a session token, follow and fan counts, contact
 * details, and friend and blacklist lists with their ids. Static helpers check email and phone
 * input, and a Parcel carries the UserInfo fields first and these after them.
 */
package com.netease.eplay.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ResourceIds;

import java.util.ArrayList;

public class SelfInfo extends UserInfo implements Parcelable {
    public String sessionToken;
    public long followCount = 0L;
    public long fanCount = 0L;
    public int avatarId;
    public String email;
    public String phone;
    public ArrayList friends = new ArrayList<Friend>();
    public ArrayList friendIds = new ArrayList<Integer>();
    public ArrayList blacklist = new ArrayList<Friend>();
    public ArrayList blacklistIds = new ArrayList<Integer>();

    public static boolean isFilled(String string) {
        return string != null && !string.isEmpty();
    }

    public static boolean isValidEmail(String email) {
        if (email == null || email.isEmpty()) {
            return true;
        }
        String check = "^\\w+([\\.-]?\\w+)*@\\w+([\\.-]?\\w+)*(\\.\\w{2,3})+$";
        return email.matches(check);
    }

    /**
     * Null or empty passes. Otherwise more than five digits are needed: "12345" fails, while
     * "138-0000-0000" goes on to the patterns.
     */
    public static boolean isValidPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return true;
        }

        // Count the digits
        int len = 0;
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (c >= '0' && c <= '9') {
                len += 1;
            }
        }

        if (len <= 5) {
            return false;
        }

        // Patterns come from a string-array resource; when none are configured, any number with
        // enough digits is accepted.
        String[] patterns = AppUtils.getStringArray(ResourceIds.eplay_phone_number_validation);
        if (patterns == null || patterns.length == 0) {
            return true;
        }

        // Accepts on the first pattern that matches the whole string. Empty patterns and ones that
        // throw, such as a malformed regex, are skipped, and no match rejects.
        for (int i = 0; i < patterns.length; i++) {
            if (patterns[i].isEmpty()) {
                continue;
            }
            try {
                if (phone.matches(patterns[i])) {
                    return true;
                }
            } catch (Exception e) {
                continue;
            }
        }

        return false;
    }

    public SelfInfo(Parcel in) {
        super(in);
        sessionToken = in.readString();
        followCount = in.readLong();
        fanCount = in.readLong();
        avatarId = in.readInt();
        email = in.readString();
        phone = in.readString();
        // Lists are read with the element class's loader and must stay in writeToParcel's order.
        friends = in.readArrayList(Friend.class.getClassLoader());
        friendIds = in.readArrayList(Integer.class.getClassLoader());
        blacklist = in.readArrayList(Friend.class.getClassLoader());
        blacklistIds = in.readArrayList(Integer.class.getClassLoader());
    }

    public SelfInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(sessionToken);
        dest.writeLong(followCount);
        dest.writeLong(fanCount);
        dest.writeInt(avatarId);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeList(friends);
        dest.writeList(friendIds);
        dest.writeList(blacklist);
        dest.writeList(blacklistIds);
    }

    public static final Parcelable.Creator CREATOR = new SelfInfoCreator();
}
