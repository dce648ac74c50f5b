package com.netease.eplay;

/**
 * Likes a post of this game's forum, whose ids are short (16).
 */
public class PostLikeRequest extends PendingMessage {
    public PostLikeRequest(long contentId) {
        super(16);
        put("ID", contentId);
    }
}
