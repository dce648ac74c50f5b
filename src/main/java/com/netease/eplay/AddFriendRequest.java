package com.netease.eplay;

/**
 * The relation action of a profile's menu (21).
 */
public class AddFriendRequest extends PendingMessage {
    public AddFriendRequest(int userId) {
        super(21);
        put("UID", userId);
    }
}
