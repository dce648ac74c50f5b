package com.netease.eplay;

import android.util.Log;

/**
 * The community's log, under one tag. Level 5 (Log.WARN) marks the game-API calls.
 */
public class ErrorLogger {
    private static final String TAG = "EplaySDK";

    public static void log(int level, String msg) {
        Log.println(level, TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(Log.INFO, msg);
    }

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }

    public static void logException(Throwable e) {
        log(e);
    }
}
