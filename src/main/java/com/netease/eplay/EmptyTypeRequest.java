package com.netease.eplay;

/**
 * The post types for the cross-game post editor (506).
 */
public class EmptyTypeRequest extends PendingMessage {
    public EmptyTypeRequest() {
        super(506);
    }
}
