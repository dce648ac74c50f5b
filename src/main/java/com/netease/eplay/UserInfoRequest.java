package com.netease.eplay;

/**
 * A user's profile with its counts (18).
 */
public class UserInfoRequest extends PendingMessage {
    public UserInfoRequest(int userId) {
        super(18);
        put("UID", userId);
    }
}
