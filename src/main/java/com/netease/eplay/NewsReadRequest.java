package com.netease.eplay;

/**
 * Marks my notification about a post read (44).
 */
public class NewsReadRequest extends PendingMessage {
    public NewsReadRequest(long id) {
        super(44);
        put("ID", id);
    }
}
