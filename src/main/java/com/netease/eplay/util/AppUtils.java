/*
 * Holds one process-wide Context, set through setContext, and resolves strings, string arrays,
 * colours, drawables and pixel dimensions from its resources.
 */
package com.netease.eplay.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.netease.eplay.AppSettings;

/**
 * 应用 context 与按资源id取值
 */
public final class AppUtils {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** 游戏的 Activity（社区窗口建在它上面） */
    public static Activity getTopActivity() {
        // Comes from the AppSettings singleton, not from the stored context.
        return AppSettings.getInstance().getActivity();
    }

    public static String getString(int id) {
        // Every resource getter dereferences context, so setContext must run first or these calls
        // throw NullPointerException.
        return context.getString(id);
    }

    public static String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        // Resolved with a null theme, so theme attributes referenced by the resource are not
        // applied.
        return context.getResources().getColor(id, null);
    }

    public static Drawable getDrawable(int id) {
        return context.getResources().getDrawable(id, null);
    }

    public static int getDimenPx(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
