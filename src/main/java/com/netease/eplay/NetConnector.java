package com.netease.eplay;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens client sessions: the socket settings, the codec filter, the handler that gets the decoded
 * messages and the listeners told when a session ends.
 */
public interface NetConnector {

    /** Socket settings; idle time in seconds. */
    class Config {
        int readBufferSize = 2048;
        int maxReadBufferSize = 65536;
        boolean keepAlive;
        int idleTime;

        public void setReadBufferSize(int size) {
            readBufferSize = size;
        }

        public void setMaxReadBufferSize(int size) {
            maxReadBufferSize = size;
        }

        public void setKeepAlive(boolean on) {
            keepAlive = on;
        }

        public void setIdleTime(int seconds) {
            idleTime = seconds;
        }
    }

    /** The filters a session's messages pass; the codec filter turns bytes into messages. */
    class FilterChain {
        final List<CodecFilter> filters = new ArrayList<CodecFilter>();

        public void addLast(String name, CodecFilter filter) {
            filters.add(filter);
        }
    }

    Config getConfig();

    FilterChain getFilterChain();

    void setConnectTimeout(long millis);

    void setHandler(MessageHandler handler);

    void addListener(ConnectionListener listener);

    ConnectResult connect(InetSocketAddress address);

    void dispose();
}
