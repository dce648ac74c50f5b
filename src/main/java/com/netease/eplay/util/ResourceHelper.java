/*
 * Resolves a resource id by name and type by passing straight through to ResourceUtil.
 */
package com.netease.eplay.util;

/**
 * IdResources/DrawableResources 用的查找名，交给 ResourceUtil
 */
public final class ResourceHelper {

    public static int getResourceId(String name, String type) {
        return ResourceUtil.getIdentifier(name, type);
    }
}
