package com.netease.eplay;

/**
 * Told when a SocketClient's connection ends; requested is true for a close the client asked for.
 */
public interface ConnectionObserver {
    void onConnectionClosed(SocketClient client, boolean requested);
}
