package com.netease.eplay;

import java.util.ArrayList;

/**
 * A page of the users who liked a user (UserLike).
 */
public abstract class UserLikeResponse
  extends ProtocolMessage
{
  public ArrayList likes;
}
