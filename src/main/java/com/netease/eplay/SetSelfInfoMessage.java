package com.netease.eplay;

/**
 * The reply for my info set; the game gets the JSON as it came (getData()).
 */
public class SetSelfInfoMessage
  extends RetCodeMessage
{
  public SetSelfInfoMessage(String body)
  {
    super(body);
  }
  
  @Override
  public int getType()
  {
    return 100;
  }
}
