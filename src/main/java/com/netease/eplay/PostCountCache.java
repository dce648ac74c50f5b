package com.netease.eplay;

/**
 * The post count of the cross-game forum list.
 */
public class PostCountCache {
    private static int count;

    public static synchronized void setPostCount(int value) {
        count = value;
    }

    public static synchronized int getPostCount() {
        return count;
    }

    public static synchronized void onPostDeleted() {
        if (count > 0) {
            count--;
        }
    }
}
