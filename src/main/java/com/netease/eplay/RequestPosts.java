package com.netease.eplay;

/**
 * One page of the refined posts (33).
 */
public class RequestPosts extends PendingMessage {
    public RequestPosts(int page) {
        super(33);
        put("Page", page);
    }
}
