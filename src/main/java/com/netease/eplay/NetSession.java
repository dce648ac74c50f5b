/*
 * Runs one socket connection. start() launches a daemon reader thread that gathers bytes into a
 * growing buffer and lets the decoder cut out whole messages. Each message goes first to
 * takeAsReply and then to the handler, in arrival order. write() encodes under a lock on the
 * output stream; a PendingMessage also records its sequence as the reply to wait for and drops any
 * kept reply. read() returns a ReadResult that completes at once if that reply is already in, or
 * later from the reader thread. When reading stops, the session closes, the handler and then each
 * listener are told, and the onEnd runnable runs last.
 */
package com.netease.eplay;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One open connection. A reader thread decodes what arrives and hands everything to the handler,
 * in order; the reply to the last request written also goes to a read() that waits for it.
 */
public class NetSession {
    private final Socket socket;
    private final OutputStream out;
    private final NetEncoder encoder;
    private final NetDecoder decoder;
    private final NetConnector.Config config;
    private final MessageHandler handler;
    private final List<ConnectionListener> listeners;
    private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
    /**
     * Volatile because close() can run on the reader thread or on any writing thread while
     * isConnected() is read elsewhere.
     */
    private volatile boolean connected = true;
    /**
     * writtenSequence, lastReply and reading are guarded by this object's monitor: write() and
     * read() set them from callers, and takeAsReply() reads them on the reader thread.
     */
    private int writtenSequence;
    private Object lastReply;
    /**
     * Only one waiter is kept, so a second read() before the reply arrives replaces the first and
     * only the newer result gets completed.
     */
    private ReadResult reading;

    NetSession(Socket socket, CodecFactory codec, NetConnector.Config config, MessageHandler handler,
            List<ConnectionListener> listeners) throws IOException {
        this.socket = socket;
        // The stream is fetched once and also serves as the lock that keeps whole encodes from
        // interleaving.
        this.out = socket.getOutputStream();
        this.encoder = codec.getEncoder(this);
        this.decoder = codec.getDecoder(this);
        this.config = config;
        this.handler = handler;
        this.listeners = listeners;
    }

    void start(final Runnable onEnd) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop();
                // Runs only after readLoop's finally block has closed the session and notified the
                // handler and listeners.
                onEnd.run();
            }
        }, "eplay-session");
        // A daemon thread, so a session left open does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    public boolean isConnected() {
        return connected;
    }

    public SocketAddress getRemoteAddress() {
        return socket.getRemoteSocketAddress();
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public void close() {
        // Cleared before closing, so isConnected() turns false even if close throws; closing the
        // socket also makes a blocked read on the reader thread throw and end the loop.
        connected = false;
        try {
            socket.close();
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }

    /** Sends a message; a write error closes the session. */
    public void write(Object message) {
        // The inner lock on this is held only while the sequence is recorded, so takeAsReply on
        // the reader thread is not blocked for the whole encode.
        synchronized (out) {
            if (message instanceof PendingMessage) {
                synchronized (this) {
                    // Recorded before any bytes are written, so a fast reply cannot arrive before
                    // its sequence is expected.
                    writtenSequence = ((PendingMessage) message).getSequence();
                    lastReply = null;
                }
            }
            try {
                encoder.encode(this, message, out);
            } catch (IOException e) {
                ErrorLogger.log(e);
                close();
            }
        }
    }

    /** The reply to the last message written, once it is in. */
    public synchronized ReadResult read() {
        ReadResult result = new ReadResult();
        // The reply came in before read() was called, so the result is completed immediately
        // instead of waiting.
        if (lastReply != null) {
            result.complete(lastReply);
        } else {
            reading = result;
        }
        return result;
    }

    private void readLoop() {
        // buffer keeps the bytes not yet decoded between reads; chunk is the array each socket
        // read fills.
        ByteBuffer buffer = ByteBuffer.allocate(config.readBufferSize);
        byte[] chunk = new byte[config.readBufferSize];
        List<Object> messages = new ArrayList<Object>();
        try {
            InputStream in = socket.getInputStream();
            while (true) {
                int n;
                try {
                    n = in.read(chunk);
                } catch (SocketTimeoutException e) {
                    handler.sessionIdle(this);
                    continue;
                }
                if (n < 0) {
                    break;
                }
                // Grows when the new bytes do not fit, e.g. capacity 2048 with 2000 used and 100
                // read gives max(4096, 2100) = 4096; the flip lets put copy the kept bytes into
                // the new buffer.
                if (buffer.remaining() < n) {
                    ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + n));
                    buffer.flip();
                    buffer = bigger.put(buffer);
                }
                buffer.put(chunk, 0, n);
                if (n == chunk.length && chunk.length < config.maxReadBufferSize) {
                    // A full read: read more at a time from now on, up to the maximum.
                    chunk = new byte[Math.min(chunk.length * 2, config.maxReadBufferSize)];
                }
                // Flip to read mode for the decoder, then compact moves any partial message to the
                // front and returns to write mode for the next read.
                buffer.flip();
                decoder.decode(this, buffer, messages);
                buffer.compact();
                for (Object message : messages) {
                    // A waiting read() is completed before the handler sees the same message.
                    takeAsReply(message);
                    handler.messageReceived(this, message);
                }
                messages.clear();
            }
        } catch (IOException e) {
            // Logged only at debug level, since a failed read is also how a closed connection ends
            // the loop.
            ErrorLogger.log(Log.DEBUG, "Session read ended: " + e);
        } finally {
            // Runs however the loop ends: the socket is closed, then sessionClosed, then
            // sessionDestroyed for each listener in list order.
            close();
            handler.sessionClosed(this);
            for (ConnectionListener listener : listeners) {
                listener.sessionDestroyed(this);
            }
        }
    }

    /** A read() waiting for the reply takes it, else it is kept for a read() still to come. */
    private synchronized void takeAsReply(Object message) {
        // Every decoded message must be a ProtocolMessage, or this cast throws on the reader
        // thread.
        int sequence = ((ProtocolMessage) message).getSequence();
        // Requests are numbered from 1, so sequence 0 never matches a written request; replies to
        // older requests are dropped here too.
        if (sequence == 0 || sequence != writtenSequence) {
            return;
        }
        if (reading != null) {
            reading.complete(message);
            reading = null;
            return;
        }
        lastReply = message;
    }
}
