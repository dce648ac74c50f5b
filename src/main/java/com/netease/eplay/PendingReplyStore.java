package com.netease.eplay;

import android.os.SystemClock;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.content.TimedListContent;

/**
 * The reply just sent (taken once by the post view it belongs to), the unsent reply draft (its
 * timestamp is the target id) and the pace of sending replies.
 */
public class PendingReplyStore {
    static final long MIN_INTERVAL_MS = 5000;

    private static ReplyContent pending;
    private static TimedListContent unsent;
    private static long lastSent = -MIN_INTERVAL_MS;

    /** The server took the reply. */
    public static synchronized void save(ReplyContent sent) {
        pending = sent;
        unsent = null;
        lastSent = SystemClock.elapsedRealtime();
    }

    public static synchronized void save(TimedListContent draft) {
        unsent = draft;
    }

    public static synchronized TimedListContent getUnsent() {
        return unsent;
    }

    public static synchronized boolean hasPending() {
        return pending != null;
    }

    public static synchronized ReplyContent takePending() {
        ReplyContent sent = pending;
        pending = null;
        return sent;
    }

    /** False while the last reply was sent less than MIN_INTERVAL_MS ago. */
    public static synchronized boolean tryAcquire() {
        return SendRateLimiter.isPaced(lastSent, MIN_INTERVAL_MS);
    }
}
