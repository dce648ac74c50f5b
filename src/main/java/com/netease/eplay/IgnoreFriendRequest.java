package com.netease.eplay;

/**
 * Ignores a friend request (26, no reply).
 */
public class IgnoreFriendRequest extends PendingMessage {
    public IgnoreFriendRequest(int userId) {
        super(26);
        put("UID", userId);
    }
}
