package com.netease.eplay.util;

import android.content.Context;

/**
 * 应用 context
 */
public final class AppUtils {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
