package com.netease.eplay;

/**
 * The post count of one post type in the cross-game forum (508).
 */
public class ThemeCountRequest extends PendingMessage {
    public ThemeCountRequest(int typeId) {
        super(508);
        put("ThemeType", typeId);
    }
}
