/*
 * Bridges network session events to a Handler: messages are queued to its thread, while idle and
 * close events are only logged.
 */
package com.netease.eplay;

import android.os.Handler;

/**
 * Hands each decoded message to the given Handler's thread (what = WHAT_MESSAGE, obj = message).
 */
public class MessageHandler {
    public static final int WHAT_MESSAGE = 1;

    private final Handler handler;

    public MessageHandler(Handler handler) {
        this.handler = handler;
    }

    public void messageReceived(NetSession session, Object message) {
        // obtainMessage takes a pooled Message bound to this handler, and sendToTarget queues it
        // on the handler's looper.
        handler.obtainMessage(WHAT_MESSAGE, message).sendToTarget();
    }

    public void sessionIdle(NetSession session) {
        ErrorLogger.log(android.util.Log.DEBUG, "Session idle");
    }

    public void sessionClosed(NetSession session) {
        ErrorLogger.log(android.util.Log.DEBUG, "Session closed");
    }
}
