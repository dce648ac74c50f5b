package com.netease.eplay;

import com.netease.eplay.content.PostContent;

/**
 * Hands the post just sent in the cross-game forum to its post list, once.
 */
public class NewPostHolder {
    public static boolean hasNewPost() {
        synchronized (SendRateLimiter.class) {
            return SendRateLimiter.sent != null;
        }
    }

    public static PostContent getNewPost() {
        synchronized (SendRateLimiter.class) {
            PostContent post = SendRateLimiter.sent;
            SendRateLimiter.sent = null;
            return post;
        }
    }
}
