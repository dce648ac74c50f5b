/*
 * This is message type 23, carrying the user id under "UID".
 */
package com.netease.eplay;

/**
 * Accepts a friend request (23).
 */
public class AcceptFriendRequest extends PendingMessage {
    public AcceptFriendRequest(int userId) {
        super(23);
        put("UID", userId);
    }
}
