package com.netease.eplay;

/**
 * Sends a friend request (27).
 */
public class SendFriendRequest extends PendingMessage {
    public SendFriendRequest(int userId) {
        super(27);
        put("UID", userId);
    }
}
