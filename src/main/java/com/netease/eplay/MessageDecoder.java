/*
 * Splits a byte buffer into length-prefixed frames and turns each complete one into a
 * ProtocolMessage appended to out.
 */
package com.netease.eplay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the frames MessageEncoder writes and builds each message with ProtocolMessage.create; a
 * frame of an unknown type is dropped.
 */
public class MessageDecoder implements NetDecoder {
    static final int MAX_FRAME = 1024 * 1024;

    @Override
    public void decode(NetSession session, ByteBuffer in, List<Object> out) throws IOException {
        while (in.remaining() >= 4) {
            // Peeks at the length without moving the position, so an incomplete frame stays in the
            // buffer for the next call.
            int length = in.getInt(in.position());
            // The length covers type and sequence (8 bytes) plus the body; smaller or over 1 MiB
            // throws.
            if (length < 8 || length > MAX_FRAME) {
                throw new IOException("bad frame length " + length);
            }
            if (in.remaining() < 4 + length) {
                return;
            }
            in.getInt();
            int type = in.getInt();
            int sequence = in.getInt();
            // Example: length 20 needs 24 buffered bytes and yields a 12-byte body.
            byte[] body = new byte[length - 8];
            in.get(body);
            ProtocolMessage message = ProtocolMessage.create(type, sequence, new String(body, StandardCharsets.UTF_8));
            if (message != null) {
                out.add(message);
            } else {
                ErrorLogger.log("Dropped a message of unknown type " + type);
            }
        }
    }
}
