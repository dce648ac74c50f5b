package com.netease.eplay;

/**
 * The first page of the picked post type (13).
 */
public class PostTypeChanged extends PendingMessage {
    public PostTypeChanged(int typeId, int page) {
        super(13);
        put("ThemeType", typeId);
        put("Page", page);
    }
}
