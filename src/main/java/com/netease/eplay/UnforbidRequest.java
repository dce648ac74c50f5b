package com.netease.eplay;

/**
 * Likes a user (37).
 */
public class UnforbidRequest extends PendingMessage {
    public UnforbidRequest(int userId) {
        super(37);
        put("UID", userId);
    }
}
