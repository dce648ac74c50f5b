/*
 * Looks up resource ids by name and type in the app context's own package through
 * Resources.getIdentifier.
 */
package com.netease.eplay.util;

import android.content.Context;

/**
 * 按名称查找资源id
 */
public final class ResourceUtil {

    /** 在应用 context 的包里按名称和类型查找资源id，找不到时返回0 */
    public static int getIdentifier(String name, String type) {
        Context context = AppUtils.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
