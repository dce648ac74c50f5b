package com.netease.eplay;

/**
 * One page of the refined posts (33).
 */
public class RefinedPostListRequest extends PendingMessage {
    public RefinedPostListRequest(int page) {
        super(33);
        put("Page", page);
    }
}
