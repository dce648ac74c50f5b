package com.netease.eplay;

import java.io.IOException;

/**
 * The outcome of a connect: the session, or the error that kept it from opening.
 */
public class ConnectResult {
    private final NetSession session;
    private final IOException error;

    ConnectResult(NetSession session, IOException error) {
        this.session = session;
        this.error = error;
    }

    /** Throws the connect error, if any. */
    public void await() throws IOException {
        if (error != null) {
            throw error;
        }
    }

    public NetSession getSession() {
        return session;
    }
}
