package com.netease.eplay;

/**
 * Likes a post (16).
 */
public class PostLikeRequest extends PendingMessage {
    public PostLikeRequest(long contentId) {
        super(16);
        put("ID", contentId);
    }
}
