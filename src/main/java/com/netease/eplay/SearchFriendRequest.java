package com.netease.eplay;

/**
 * Finds a user by id or by name (36).
 */
public class SearchFriendRequest extends PendingMessage {
    public SearchFriendRequest(int userId) {
        super(36);
        put("UID", userId);
    }

    public SearchFriendRequest(String name) {
        super(36);
        put("Name", name);
    }
}
