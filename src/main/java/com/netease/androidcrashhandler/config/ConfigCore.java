/*
 * This singleton holds the libunwind flag, which starts as true and is read through
 * ismIsOpenLibunwind.
 */
package com.netease.androidcrashhandler.config;

public class ConfigCore {
    private static final ConfigCore sConfigCore = new ConfigCore();
    /** 是否开启 libunwind，默认开启 */
    private boolean mIsOpenLibunwind = true;

    public static ConfigCore getInstance() {
        return sConfigCore;
    }

    public boolean ismIsOpenLibunwind() {
        return mIsOpenLibunwind;
    }
}
