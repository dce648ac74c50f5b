/*
 * Colour ids found by resource name through ResourceUtil.getIdentifier.
 */
package com.netease.eplay.util;

/**
 * 按名称查找的颜色资源id
 */
public final class ColorRes {
    /**
     * The lookups run in static initialisers when the class first loads, and the fields are not
     * final.
     */
    public static int eplay_color_white = ResourceUtil.getIdentifier("eplay_color_white", "color");
    public static int eplay_color_divider = ResourceUtil.getIdentifier("eplay_color_divider", "color");
    public static int eplay_color_top_post_divider = ResourceUtil.getIdentifier("eplay_color_top_post_divider", "color");
    public static int eplay_color_20 = ResourceUtil.getIdentifier("eplay_color_20", "color");
    public static int eplay_color_3 = ResourceUtil.getIdentifier("eplay_color_3", "color");
}
