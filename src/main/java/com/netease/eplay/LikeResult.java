package com.netease.eplay;

/**
 * The reply to a post like.
 */
public abstract class LikeResult
  extends ProtocolMessage
{
  public int ret;
}
