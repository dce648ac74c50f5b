package com.netease.eplay;

/**
 * Blocks the sender of a friend request (25, no reply).
 */
public class BlockFriendRequest extends PendingMessage {
    public BlockFriendRequest(int userId) {
        super(25);
        put("UID", userId);
    }
}
