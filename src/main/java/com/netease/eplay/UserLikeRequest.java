package com.netease.eplay;

/**
 * One page of the users who liked a user (20).
 */
public class UserLikeRequest extends PendingMessage {
    public UserLikeRequest(int userId, int page) {
        super(20);
        put("UID", userId);
        put("Page", page);
    }
}
