package com.netease.eplay;

import com.netease.eplay.content.ListContent;
import com.netease.eplay.content.PlainListContent;
import com.netease.eplay.content.PostContent;

/**
 * The post just sent in this game's forum (read once by NewPostStore) and the unsent post draft.
 */
public class PendingPostStore {
    static PostContent sent;
    private static ListContent unsent;

    public static synchronized void addSentPost(PostContent post) {
        sent = post;
        unsent = null;
        SendRateLimiter.onSent();
    }

    public static synchronized void saveUnsent(PlainListContent draft) {
        unsent = draft;
    }

    public static synchronized ListContent getUnsent() {
        return unsent;
    }
}
