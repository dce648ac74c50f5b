package com.netease.eplay;

/**
 * Gets the reply to a request sent through MessageDispatcher, or a push of a type it registered for.
 */
public interface MessageListener {
    void OnMessageReceived(int type, ProtocolMessage msg);

    void OnMessageSendFailed(PendingMessage msg, SendFailure failure);

    void OnMessageRecvFailed(PendingMessage msg, ErrorInfo error);
}
