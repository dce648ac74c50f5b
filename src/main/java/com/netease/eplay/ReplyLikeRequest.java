package com.netease.eplay;

/**
 * Likes a reply of this game's forum (17).
 */
public class ReplyLikeRequest extends PendingMessage {
    public ReplyLikeRequest(long contentId) {
        super(17);
        put("ID", contentId);
    }
}
