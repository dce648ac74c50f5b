package com.netease.eplay;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a request as one frame, big-endian: int32 length of what follows, int32 type, int32
 * sequence, UTF-8 JSON body.
 */
public class MessageEncoder implements NetEncoder {

    @Override
    public void encode(NetSession session, Object message, OutputStream out) throws IOException {
        PendingMessage request = (PendingMessage) message;
        byte[] body = request.getBody().getBytes(StandardCharsets.UTF_8);
        DataOutputStream data = new DataOutputStream(out);
        data.writeInt(8 + body.length);
        data.writeInt(request.getType());
        data.writeInt(request.getSequence());
        data.write(body);
        data.flush();
    }
}
