/*
 * Replacement for the content review SDK (EnvManager): checks a name or a text against a word list and
 * answers {"code": ...}: 200 passed; 201 a listed word stands in the text; 202 a listed word stands in it
 * once spaces and marks are taken out; 100 no review, initSDK not called yet.
 */
package com.netease.environment;

import android.content.Context;

import java.util.Locale;

public class EnvManager {
    private static final String[] WORDS = {"cheat", "hack", "scam", "idiot"};
    private static boolean sStarted;

    public static void initSDK(Context context, String gameId, String gameKey, String host) {
        sStarted = true;
    }

    public static String reviewNickname(String name) {
        return review(name);
    }

    public static String reviewWordsV2(String level, String channel, String content) {
        return review(content);
    }

    private static String review(String text) {
        int code = sStarted ? 200 : 100;
        String plain = String.valueOf(text).toLowerCase(Locale.ROOT);
        String squeezed = plain.replaceAll("[^\\p{L}\\p{N}]", "");
        for (int i = 0; i < WORDS.length && sStarted && code != 201; i++) {
            if (plain.contains(WORDS[i])) {
                code = 201;
            } else if (squeezed.contains(WORDS[i])) {
                code = 202;
            }
        }
        return "{\"code\":" + code + "}";
    }
}
