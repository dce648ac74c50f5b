/*
 * The only subclass shown, UserDetailMessage, fills userInfo; it stays null if parsing fails.
 */
package com.netease.eplay;

import com.netease.eplay.content.UserInfo;


/**
 * My detailed profile.
 */
public abstract class UserDetailResponse
  extends ProtocolMessage
{
  public UserInfo userInfo;
}
