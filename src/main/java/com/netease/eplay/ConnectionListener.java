/*
 * Relays the end of a session to the observer registered on the owning SocketClient, along with
 * whether the client asked for the close.
 */
package com.netease.eplay;

/**
 * Tells the SocketClient's observer when its session ends.
 */
public class ConnectionListener {
    private final SocketClient client;

    public ConnectionListener(SocketClient client) {
        this.client = client;
    }

    public void sessionDestroyed(NetSession session) {
        // The observer is read when the session ends, so a null observer drops the notice.
        ConnectionObserver observer = client.listener;
        if (observer != null) {
            observer.onConnectionClosed(client, client.closeRequested);
        }
    }
}
