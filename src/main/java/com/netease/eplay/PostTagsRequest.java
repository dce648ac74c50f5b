package com.netease.eplay;

/**
 * The post types offered as tags in the post editor (47).
 */
public class PostTagsRequest extends PendingMessage {
    public PostTagsRequest() {
        super(47);
    }
}
