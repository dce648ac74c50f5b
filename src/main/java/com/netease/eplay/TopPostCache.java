package com.netease.eplay;

import java.util.ArrayList;

/**
 * The pinned posts of the last post list loaded.
 */
public class TopPostCache {
    private static ArrayList topPosts = new ArrayList();

    public static synchronized void onTopPostsLoaded(ArrayList posts) {
        topPosts = posts == null ? new ArrayList() : posts;
    }
}
