package com.netease.eplay;

import com.netease.eplay.content.UserInfo;


/**
 * A user's profile with its counts.
 */
public abstract class UserInfoResponse
  extends ProtocolMessage
{
  public UserInfo userInfo;
  public int giftCount;
  public int friendCount;
  public int visitorCount;
  public int fansCount;
}
