package com.netease.eplay;

/**
 * Likes a cross-game post or reply, the contents LikeView is told are repliable (505).
 */
public class GlobalLikeRequest extends PendingMessage {
    public GlobalLikeRequest(long contentId) {
        super(505);
        put("ID", contentId);
    }
}
