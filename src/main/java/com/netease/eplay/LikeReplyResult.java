package com.netease.eplay;

/**
 * The reply to a reply like.
 */
public abstract class LikeReplyResult
  extends ProtocolMessage
{
  public int ret;
}
