package com.netease.eplay;

/**
 * The refined post count.
 */
public abstract class RefinedCountResponse
  extends ProtocolMessage
{
  public int refinedCount;
}
