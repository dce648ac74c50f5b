package com.netease.eplay;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the hidden posts (the server sends none yet).
 */
public class HiddenPostCache {
    private static final Set<Long> ids = new HashSet<Long>();

    public static synchronized boolean contains(long id) {
        return ids.contains(id);
    }
}
