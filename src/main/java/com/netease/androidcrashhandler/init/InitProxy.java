/*
 * This singleton holds the static path of the crash upload directory, which stays null until crash
 * handling starts.
 */
package com.netease.androidcrashhandler.init;

public class InitProxy {
    private static final InitProxy sInitProxy = new InitProxy();
    /** 上报文件目录，由 AndroidCrashHandler.startCrashHandle 设置 */
    public static String sUploadFilePath = null;

    public static InitProxy getInstance() {
        return sInitProxy;
    }
}
