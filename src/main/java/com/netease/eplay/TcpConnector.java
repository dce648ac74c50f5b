/*
 * Opens blocking TCP connections on the calling thread, using socket options from the shared
 * Config. Each connected socket is wrapped in a NetSession with the first filter's codec, the
 * current handler and the listener list. Live sessions are tracked so that dispose can close them.
 * setHandler must be called before connect, because each session receives the handler that is
 * current when it is created.
 */
package com.netease.eplay;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * NetConnector over a plain java.net socket; each session reads on its own thread.
 */
public class TcpConnector implements NetConnector {
    private final Config config = new Config();
    private final FilterChain filterChain = new FilterChain();
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<ConnectionListener>();
    /**
     * A copy-on-write list lets dispose iterate while the end callbacks of sessions remove entries
     * from it.
     */
    private final List<NetSession> sessions = new CopyOnWriteArrayList<NetSession>();
    private long connectTimeout;
    private MessageHandler handler;

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public FilterChain getFilterChain() {
        return filterChain;
    }

    @Override
    public void setConnectTimeout(long millis) {
        connectTimeout = millis;
    }

    @Override
    public void setHandler(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    /** Connects at once on the calling thread; a failed connect gives a result with no session. */
    @Override
    public ConnectResult connect(InetSocketAddress address) {
        Socket socket = new Socket();
        try {
            socket.setKeepAlive(config.keepAlive);
            socket.setReceiveBufferSize(config.readBufferSize);
            // idleTime is in seconds and is converted to milliseconds, so 30 becomes 30000. A
            // value of 0 disables the read timeout.
            socket.setSoTimeout(config.idleTime * 1000);
            // The long is cast to int. A value of 0, the default when the timeout was never set,
            // makes the connect wait with no limit.
            socket.connect(address, (int) connectTimeout);
            // The chain needs at least one filter, and only the first filter's factory is used.
            CodecFactory codec = filterChain.filters.get(0).getFactory();
            final NetSession session = new NetSession(socket, codec, config, handler, listeners);
            sessions.add(session);
            // The end callback removes the session, so sessions holds only live ones.
            session.start(new Runnable() {
                @Override
                public void run() {
                    sessions.remove(session);
                }
            });
            return new ConnectResult(session, null);
        } catch (IOException e) {
            // On failure the socket is closed and the exception is returned inside the result
            // instead of being thrown.
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return new ConnectResult(null, e);
        }
    }

    @Override
    public void dispose() {
        // The loop walks a snapshot, so sessions removed while closing do not disturb it.
        for (NetSession session : sessions) {
            session.close();
        }
    }
}
