package com.netease.eplay;

/**
 * The post types of the cross-game forum (506).
 */
public class ThemeTypesRequest extends PendingMessage {
    public ThemeTypesRequest() {
        super(506);
    }
}
