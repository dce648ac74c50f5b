/*
 * Builds the type-37 request liking one user, whose id goes under UID.
 */
package com.netease.eplay;

/**
 * Likes a user (37).
 */
public class LikeUserRequest extends PendingMessage {
    public LikeUserRequest(int userId) {
        super(37);
        put("UID", userId);
    }
}
