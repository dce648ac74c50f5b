package com.netease.eplay;

/**
 * The post count of this game's forum list.
 */
public class PostCountStore {
    private static int count;

    public static synchronized void setCount(int value) {
        count = value;
    }

    public static synchronized int getCount() {
        return count;
    }

    public static synchronized void decreaseCount() {
        if (count > 0) {
            count--;
        }
    }
}
