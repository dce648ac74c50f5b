package com.netease.eplay;

/**
 * Likes a reply of this game's forum (17).
 */
public class PostLikeRequest extends PendingMessage {
    public PostLikeRequest(long contentId) {
        super(17);
        put("ID", contentId);
    }
}
