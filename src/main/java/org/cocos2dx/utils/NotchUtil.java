/*
 * All notch queries go through getCutout. Each one therefore gives its no-notch answer (false or
 * 0) below Android 9, for a context that isn't an Activity, or before the window has insets.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Screen facts for the game's layout: the notch (display cutout, Android 9 and later), the screen's
 * long-to-short side ratio, and whether the device is of a given brand.
 */
public class NotchUtil {
    private static DisplayCutout getCutout(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return null;
        }
        // Root window insets are null until the decor view is attached, so a call made too early
        // reads as no notch.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean isNotchDevice(Context context) {
        return getCutout(context) != null;
    }

    public static int getNotchHeight(Context context) {
        DisplayCutout cutout = getCutout(context);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static float getRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 1080x2340 gives 2340/1080 ≈ 2.17. The result is the same in portrait and
        // landscape because the longer side is always divided by the shorter.
        return (float) Math.max(metrics.widthPixels, metrics.heightPixels) / Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isTrademarkDevice(String brandName) {
        return Build.BRAND.equalsIgnoreCase(brandName) || Build.MANUFACTURER.equalsIgnoreCase(brandName);
    }
}
