package com.netease.eplay;

/**
 * The reply to liking a user: the like state and the user's counts.
 */
public abstract class UserStatusMessage
  extends ProtocolMessage
{
  public int likeEach;
  public int giftCount;
  public int friendCount;
  public int visitorCount;
  public int fansCount;
}
