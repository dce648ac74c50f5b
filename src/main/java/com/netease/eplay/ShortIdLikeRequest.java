package com.netease.eplay;

/**
 * Likes a cross-game post or reply (505).
 */
public class ShortIdLikeRequest extends PendingMessage {
    public ShortIdLikeRequest(long contentId) {
        super(505);
        put("ID", contentId);
    }
}
