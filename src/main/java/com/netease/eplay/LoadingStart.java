package com.netease.eplay;

/**
 * The refined post count (34).
 */
public class LoadingStart extends PendingMessage {
    public LoadingStart() {
        super(34);
    }
}
