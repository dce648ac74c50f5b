package com.netease.eplay;

import com.netease.eplay.content.PostContent;

/**
 * Hands the post just sent in this game's forum to the post list, once.
 */
public class NewPostStore {
    public static boolean hasNewPost() {
        synchronized (PendingPostStore.class) {
            return PendingPostStore.sent != null;
        }
    }

    public static PostContent getNewPost() {
        synchronized (PendingPostStore.class) {
            PostContent post = PendingPostStore.sent;
            PendingPostStore.sent = null;
            return post;
        }
    }
}
