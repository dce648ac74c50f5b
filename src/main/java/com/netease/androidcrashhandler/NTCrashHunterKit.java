/*
 * This is a singleton entry point that adds a parameter to the shared default report, so every
 * report copied from it afterwards carries that parameter.
 */
package com.netease.androidcrashhandler;

public class NTCrashHunterKit {
    private static final NTCrashHunterKit sNTCrashHunterKit = new NTCrashHunterKit();

    public static NTCrashHunterKit sharedKit() {
        return sNTCrashHunterKit;
    }

    /**
     * 设置随之后每份上报发送的参数
     */
    public void setParam(String key, String value) {
        AndroidCrashHandler.getInstance().getNetworkUtils().getDefaultPostEntity().setParam(key, value);
    }
}
