package com.netease.eplay;

/**
 * Sends a friend request (27).
 */
public class ForeverForbidRequest extends PendingMessage {
    public ForeverForbidRequest(int userId) {
        super(27);
        put("UID", userId);
    }
}
