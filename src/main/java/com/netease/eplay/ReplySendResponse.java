package com.netease.eplay;

/**
 * The reply to a sent reply.
 */
public abstract class ReplySendResponse
  extends ProtocolMessage
{
  public int ret;
  public long replyId;
}
