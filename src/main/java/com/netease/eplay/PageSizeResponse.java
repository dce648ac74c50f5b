package com.netease.eplay;

/**
 * The refined post count.
 */
public abstract class PageSizeResponse
  extends ProtocolMessage
{
  public int pageSize;
}
