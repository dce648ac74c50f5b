package com.netease.eplay;

/**
 * The post count of a post type.
 */
public abstract class PostCountResponse
  extends ProtocolMessage
{
  public int count;
}
