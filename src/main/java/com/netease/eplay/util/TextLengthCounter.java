/*
 * Weights each UTF-16 char, so "ab中" gives 4 and a surrogate pair gives 4.
 */
package com.netease.eplay.util;

/**
 * 文字长度：ASCII 算 1，其它字符算 2
 */
public final class TextLengthCounter {

    public static int count(CharSequence s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            n += s.charAt(i) < 0x80 ? 1 : 2;
        }
        return n;
    }
}
