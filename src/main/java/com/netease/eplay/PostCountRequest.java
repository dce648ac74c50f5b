package com.netease.eplay;

/**
 * The post count of one post type (40).
 */
public class PostCountRequest extends PendingMessage {
    public PostCountRequest(int typeId) {
        super(40);
        put("ThemeType", typeId);
    }
}
