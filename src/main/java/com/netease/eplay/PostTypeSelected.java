package com.netease.eplay;

/**
 * The post count of the picked post type (40).
 */
public class PostTypeSelected extends PendingMessage {
    public PostTypeSelected(int typeId) {
        super(40);
        put("ThemeType", typeId);
    }
}
