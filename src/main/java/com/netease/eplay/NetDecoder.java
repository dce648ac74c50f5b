package com.netease.eplay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Takes every whole message from the bytes read so far (in read mode) and leaves the rest there.
 */
public interface NetDecoder {
    void decode(NetSession session, ByteBuffer in, List<Object> out) throws IOException;
}
