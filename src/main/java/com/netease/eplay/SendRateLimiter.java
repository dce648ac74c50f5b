package com.netease.eplay;

import android.os.SystemClock;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.ListContent;
import com.netease.eplay.content.PlainListContent;

/**
 * The pace of sending posts, and the cross-game forum's post just sent (read once by
 * NewPostHolder) and unsent post draft.
 */
public class SendRateLimiter {
    static final long MIN_INTERVAL_MS = 10000;

    static GlobalPostContent sent;
    private static ListContent unsent;
    private static long lastSent = -MIN_INTERVAL_MS;

    /** False while the last post was sent less than MIN_INTERVAL_MS ago. */
    public static synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastSent < MIN_INTERVAL_MS) {
            return false;
        }
        lastSent = now;
        return true;
    }

    public static synchronized void save(GlobalPostContent post) {
        sent = post;
        unsent = null;
    }

    public static synchronized void save(PlainListContent draft) {
        unsent = draft;
    }

    public static synchronized ListContent getUnsent() {
        return unsent;
    }
}
