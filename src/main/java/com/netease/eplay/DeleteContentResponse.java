package com.netease.eplay;

/**
 * The reply to a delete in the cross-game forum.
 */
public abstract class DeleteContentResponse
  extends ProtocolMessage
{
  public int resultCode;
  public long deletedId;
}
