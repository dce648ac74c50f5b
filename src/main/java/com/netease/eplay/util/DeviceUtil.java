/*
 * Classifies the device from its resources: tablet by smallest width, wide screen by pixel aspect
 * ratio, plus orientation and whether it has a permanent menu key.
 */
package com.netease.eplay.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

/**
 * 设备类型与屏幕方向
 */
public final class DeviceUtil {

    /** 最短边不小于 600dp 为平板 */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** 长边与短边之比大于 16:9 为宽屏 */
    public static boolean isWideScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Taking the long and short sides gives the same answer in either orientation.
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // Cross-multiplies instead of dividing. For example, 2400 by 1080 gives 21600 > 17280, so
        // it is wide; 1920 by 1080 gives 17280 on both sides, so it is not.
        return longSide * 9 > shortSide * 16;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean hasPermanentMenuKey(Context context) {
        return ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
