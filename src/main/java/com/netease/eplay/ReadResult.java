package com.netease.eplay;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The reply a synchronous request waits for.
 */
public class ReadResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object message;

    void complete(Object msg) {
        message = msg;
        done.countDown();
    }

    /** False when no reply came in time (or the wait was interrupted). */
    public boolean await(long timeout, TimeUnit unit) {
        try {
            return done.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public Object getMessage() {
        return message;
    }
}
