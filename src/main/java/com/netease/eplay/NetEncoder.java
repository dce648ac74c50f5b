package com.netease.eplay;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a message as bytes.
 */
public interface NetEncoder {
    void encode(NetSession session, Object message, OutputStream out) throws IOException;
}
