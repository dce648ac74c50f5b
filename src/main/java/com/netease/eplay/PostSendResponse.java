package com.netease.eplay;

/**
 * The reply to a sent post.
 */
public abstract class PostSendResponse
  extends ProtocolMessage
{
  public int ret;
  public long postId;
}
