package com.netease.eplay;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the posts and replies liked in this session.
 */
public class LikeCache {
    private static final LikeCache instance = new LikeCache();

    private final Set<Long> liked = new HashSet<Long>();

    public static LikeCache getInstance() {
        return instance;
    }

    public synchronized boolean isLiked(long id) {
        return liked.contains(id);
    }

    public synchronized void addLiked(long id) {
        liked.add(id);
    }
}
