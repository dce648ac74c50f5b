package com.netease.eplay;

/**
 * A user's profile with its counts (18).
 */
public class RequestUserInfo extends PendingMessage {
    public RequestUserInfo(int userId) {
        super(18);
        put("UID", userId);
    }
}
