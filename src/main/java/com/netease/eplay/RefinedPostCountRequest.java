package com.netease.eplay;

/**
 * The refined post count (34).
 */
public class RefinedPostCountRequest extends PendingMessage {
    public RefinedPostCountRequest() {
        super(34);
    }
}
