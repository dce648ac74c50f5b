package com.netease.eplay;

/**
 * The cached post lists, dropped when a post is sent in the cross-game forum.
 */
public class PostCache {
    public static void invalidate() {
        PostListCache.invalidate();
    }
}
