package com.netease.eplay;

/**
 * The post types for the cross-game post editor (506).
 */
public class GlobalPostTagsRequest extends PendingMessage {
    public GlobalPostTagsRequest() {
        super(506);
    }
}
