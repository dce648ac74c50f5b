/*
 * Holds the logged-in user's state in static fields behind the class lock, and the singleton
 * carries only the posting ban. onLogin replaces all of this state and clear resets it, and most
 * other methods do nothing or return false while no profile is loaded. A user counts as a friend
 * when the friend id list or the local related marks contain them. Friend requests are kept newest
 * first, and becoming friends or related drops that user's pending request. Getters return copies
 * of the lists but the live SelfInfo object.
 */
package com.netease.eplay;

import com.netease.eplay.content.Friend;
import com.netease.eplay.content.ProfileChange;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.content.UserSex;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The logged-in user: the profile, the posting ban, the unread notification count, the friends,
 * the friend requests and the relations marked since.
 */
public class CurrentUser {
    /**
     * The singleton is written under the class lock, like the static fields.
     */
    private static final CurrentUser instance = new CurrentUser();

    /** Seconds; posting and replying are banned until then, for ever at -1. */
    public long forbidUntil;

    /**
     * Null before onLogin and after clear.
     */
    private static SelfInfo selfInfo;
    private static int newsCount;
    /**
     * Holds raw Friend entries, newest first because addRequest inserts at index 0.
     */
    private static ArrayList friendRequests = new ArrayList();
    /**
     * Local marks; they are cleared on login and by refreshRelation.
     */
    private static final Set<Integer> sentRequests = new HashSet<Integer>();
    /**
     * These ids count as friends even when selfInfo.friendIds lacks them.
     */
    private static final Set<Integer> related = new HashSet<Integer>();

    public static CurrentUser getInstance() {
        return instance;
    }

    /** Login: the profile and account of the user, replacing any earlier one. */
    static synchronized void onLogin(LoginMessage login) {
        // A fresh object is built, so references handed out earlier by getSelfInfo keep the
        // previous user's data.
        SelfInfo info = new SelfInfo();
        copy(login.userInfo, info);
        info.email = login.email;
        info.phone = login.phone;
        info.avatarId = login.avatarId;
        info.blacklistIds = login.blacklistIds;
        selfInfo = info;
        instance.forbidUntil = login.forbidUntil;
        newsCount = login.newsCount;
        friendRequests = new ArrayList();
        sentRequests.clear();
        related.clear();
    }

    static synchronized void clear() {
        selfInfo = null;
        newsCount = 0;
        friendRequests = new ArrayList();
        sentRequests.clear();
        related.clear();
        instance.forbidUntil = 0;
    }

    public static synchronized SelfInfo getSelfInfo() {
        return selfInfo;
    }

    /** A profile loaded from the server: taken when it is the logged-in user's. */
    public static synchronized void setUserInfo(UserInfo info) {
        // Other users' profiles are ignored. The copy overwrites in place, so earlier getSelfInfo
        // references see the change.
        if (info != null && selfInfo != null && info.userId == selfInfo.userId) {
            copy(info, selfInfo);
        }
    }

    /** My profile edit, once the server took it. */
    public static synchronized void updateSelfInfo(ProfileChange change) {
        if (selfInfo == null) {
            return;
        }
        if (change.isNameChanged()) {
            selfInfo.nickname = change.nickname;
        }
        // Unlike the other fields, the photo is applied whenever a URL is present, with no changed
        // flag.
        if (change.avatarUrl != null) {
            selfInfo.photo = change.avatarUrl;
        }
        if (change.isAvatarChanged()) {
            selfInfo.avatarId = change.avatarId;
        }
        if (change.isSexChanged()) {
            selfInfo.sex = new UserSex(change.sex.toCode());
        }
        if (change.isEmailChanged()) {
            selfInfo.email = change.email;
        }
        if (change.isPhoneChanged()) {
            selfInfo.phone = change.phone;
        }
    }

    public static synchronized void setSignature(String signature) {
        if (selfInfo != null) {
            selfInfo.signature = signature;
        }
    }

    public static synchronized boolean isCurrentUser(int uid) {
        return selfInfo != null && selfInfo.userId == uid;
    }

    /** Whether the user's friendship figures may be shown: the user's friends only. */
    public static boolean isAllowed(UserInfo info) {
        return isFriend(info);
    }

    public static synchronized boolean isPostForbidden() {
        long until = instance.forbidUntil;
        // Compares in seconds, inclusive: forbidUntil 0 after clear is never forbidden, -1 always
        // is, and now equal to the limit is still forbidden.
        return until == -1 || System.currentTimeMillis() / 1000 <= until;
    }

    public static synchronized int getNewsCount() {
        return newsCount;
    }

    public static void setNewsCount(int count) {
        // Only the write is locked, so the event is posted after the lock is released.
        synchronized (CurrentUser.class) {
            newsCount = count;
        }
        EventBus.getDefault().post(new DynamicCountEvent());
    }

    public static synchronized void onContentDeleted() {
        // The count stops at 0 and never goes negative.
        if (selfInfo != null && selfInfo.talkCount > 0) {
            selfInfo.talkCount--;
        }
    }

    public static synchronized ArrayList getFriends() {
        // Returns a copy, or an empty list when logged out.
        return selfInfo == null ? new ArrayList() : new ArrayList(selfInfo.friends);
    }

    public static synchronized void setFriends(ArrayList friends) {
        if (selfInfo != null && friends != null) {
            // friendIds is rebuilt from the new list, and each friend's pending request is
            // dropped. A null list changes nothing.
            selfInfo.friends = new ArrayList(friends);
            selfInfo.friendIds = new ArrayList();
            for (Object friend : friends) {
                selfInfo.friendIds.add(((Friend) friend).uid);
                dropRequest(((Friend) friend).uid);
            }
        }
    }

    /** A new friend (push 24). */
    static synchronized void addFriend(Friend friend) {
        // A duplicate uid is not added again, but its request is dropped even when no profile is
        // loaded.
        if (selfInfo != null && !selfInfo.friendIds.contains(friend.uid)) {
            selfInfo.friends.add(friend);
            selfInfo.friendIds.add(friend.uid);
        }
        dropRequest(friend.uid);
    }

    public static synchronized ArrayList getFriendRequests() {
        return new ArrayList(friendRequests);
    }

    /** A friend request that arrived (push 22); a newer one from the same user replaces it. */
    static synchronized void addRequest(Friend sender) {
        // For example, requests [A(5), B(7)] plus a new one from 7 become [B'(7), A(5)].
        dropRequest(sender.uid);
        friendRequests.add(0, sender);
    }

    public static synchronized void dropRequest(int uid) {
        // Walks backwards so that remove(i) does not shift entries still to be checked, and
        // removes every match.
        for (int i = friendRequests.size() - 1; i >= 0; i--) {
            if (((Friend) friendRequests.get(i)).uid == uid) {
                friendRequests.remove(i);
            }
        }
    }

    public static synchronized boolean isFriend(UserInfo info) {
        // The related check needs no profile, so marked users count as friends even while logged
        // out.
        return info != null && (related.contains(info.userId)
                || (selfInfo != null && selfInfo.friendIds.contains(info.userId)));
    }

    public static synchronized boolean isRequestSent(UserInfo info) {
        return info != null && sentRequests.contains(info.userId);
    }

    public static synchronized boolean isRequestReceived(UserInfo info) {
        if (info != null) {
            for (Object sender : friendRequests) {
                if (((Friend) sender).uid == info.userId) {
                    return true;
                }
            }
        }
        return false;
    }

    public static synchronized boolean isBlocked(int uid) {
        return selfInfo != null && selfInfo.blacklistIds.contains(uid);
    }

    /** The server says we are related already. */
    public static synchronized void markRelated(int uid) {
        related.add(uid);
        dropRequest(uid);
    }

    public static synchronized void markRequestSent(int uid) {
        sentRequests.add(uid);
    }

    /** A friend request between us was answered: we are friends now. */
    public static synchronized void markRequestReplied(int uid) {
        // Same effect as markRelated: the user counts as a friend at once and their request is
        // dropped.
        markRelated(uid);
    }

    /** Forgets the relation marks, so the friend list decides again. */
    public static synchronized void refreshRelation(int uid) {
        // Users still in friendIds remain friends after this.
        sentRequests.remove(uid);
        related.remove(uid);
    }

    /**
     * Copies only these UserInfo fields. SelfInfo extras such as email, phone, blacklist and
     * friends are left untouched, and the sex object is shared, not copied.
     */
    private static void copy(UserInfo from, UserInfo to) {
        to.userId = from.userId;
        to.nickname = from.nickname;
        to.photo = from.photo;
        to.signature = from.signature;
        to.sex = from.sex;
        to.talkCount = from.talkCount;
        to.likeCount = from.likeCount;
        to.expVal = from.expVal;
        to.blockTime = from.blockTime;
        to.rank = from.rank;
        to.charm = from.charm;
        to.friendShip = from.friendShip;
        to.familyId = from.familyId;
        to.familyName = from.familyName;
        to.likeEach = from.likeEach;
    }
}
