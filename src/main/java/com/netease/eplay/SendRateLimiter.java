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

    /** False while the last post was sent less than MIN_INTERVAL_MS ago; the time is kept by onSent. */
    public static synchronized boolean tryAcquire() {
        return isPaced(lastSent, MIN_INTERVAL_MS);
    }

    /** Whether interval ms have passed since the send at last; the reply pace is checked here too. */
    static boolean isPaced(long last, long interval) {
        return SystemClock.elapsedRealtime() - last >= interval;
    }

    /** The server took a post, of either forum. */
    static synchronized void onSent() {
        lastSent = SystemClock.elapsedRealtime();
    }

    public static synchronized void save(GlobalPostContent post) {
        sent = post;
        unsent = null;
        onSent();
    }

    public static synchronized void save(PlainListContent draft) {
        unsent = draft;
    }

    public static synchronized ListContent getUnsent() {
        return unsent;
    }
}
