/*
 * Builds a type 30 message carrying the user id under UID.
 */
package com.netease.eplay;

/**
 * A user's friends (30).
 */
public class FriendListRequest extends PendingMessage {
    public FriendListRequest(int userId) {
        super(30);
        put("UID", userId);
    }
}
