package com.netease.eplay;

/**
 * The home page's last post list (type 41); its UpdateTime goes back with the next request.
 */
public class PostListCache {
    private static PostListMessage cached;

    public static synchronized PostListMessage getCachedPostList() {
        return cached;
    }

    public static synchronized void savePostList(PostListMessage message) {
        cached = message;
    }

    public static synchronized void invalidate() {
        cached = null;
    }
}
