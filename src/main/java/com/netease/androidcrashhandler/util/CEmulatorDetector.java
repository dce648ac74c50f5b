/*
 * This returns true when any of several Build values (fingerprint, model, hardware, product)
 * matches a pattern typical of Android emulator images, such as hardware "goldfish" or "ranchu".
 */
package com.netease.androidcrashhandler.util;

import android.content.Context;
import android.os.Build;

public class CEmulatorDetector {
    /**
     * 按系统构建信息判断是否模拟器
     */
    public static boolean detect(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
    }
}
