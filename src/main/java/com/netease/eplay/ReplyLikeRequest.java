package com.netease.eplay;

/**
 * Likes a cross-game post or reply, the contents LikeView is told are repliable (505).
 */
public class ReplyLikeRequest extends PendingMessage {
    public ReplyLikeRequest(long contentId) {
        super(505);
        put("ID", contentId);
    }
}
