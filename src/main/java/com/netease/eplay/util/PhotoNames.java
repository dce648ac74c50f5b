/*
 * Pulls the trailing number out of an asset file name by dropping any directory and extension,
 * then scanning digits backward from the end.
 */
package com.netease.eplay.util;

/**
 * 内置头像文件名里的编号，如 "photo_3.png" 为 3；没有编号返回 -1
 */
public final class PhotoNames {

    public static int parseIndex(String name) {
        String base = name.substring(name.lastIndexOf('/') + 1);
        int dot = base.lastIndexOf('.');
        if (dot >= 0) base = base.substring(0, dot);
        int start = base.length();
        while (start > 0 && Character.isDigit(base.charAt(start - 1))) start--;
        if (start == base.length()) return -1;
        // Example: "a/icon12.png" gives base "icon12", start stops at 4, result 12; a digit run
        // beyond the int range makes parseInt throw.
        return Integer.parseInt(base.substring(start));
    }
}
