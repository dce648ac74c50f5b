package com.netease.eplay;

/**
 * Accepts a friend request (23).
 */
public class ForbidRequest extends PendingMessage {
    public ForbidRequest(int userId) {
        super(23);
        put("UID", userId);
    }
}
