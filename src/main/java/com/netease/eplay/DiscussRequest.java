package com.netease.eplay;

/**
 * One page of a user's posts and replies (19).
 */
public class DiscussRequest extends PendingMessage {
    public DiscussRequest(int userId, int page) {
        super(19);
        put("UID", userId);
        put("Page", page);
    }
}
