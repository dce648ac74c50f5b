/*
 * Builds the type-99 request for one page of my notifications, sent under Page.
 */
package com.netease.eplay;

/**
 * My notifications (99).
 */
public class LoadNewsRequest extends PendingMessage {
    public LoadNewsRequest(int page) {
        super(99);
        put("Page", page);
    }
}
