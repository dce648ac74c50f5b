package com.netease.eplay;

/**
 * The post types of this game's forum (47).
 */
public class PostTypeListRequest extends PendingMessage {
    public PostTypeListRequest() {
        super(47);
    }
}
