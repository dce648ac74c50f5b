package com.netease.eplay.util;

/**
 * Ids of the array resources, looked up by name.
 */
public final class ResourceIds {
    public static int eplay_phone_number_validation = ResourceUtil.getIdentifier("eplay_phone_number_validation", "array");
}
