package com.netease.eplay;

/**
 * The reply for my info set; the game gets the JSON as it came (getData()).
 */
public class SetSelfInfoMessage
  extends RetCodeMessage
{
  public SetSelfInfoMessage(String paramString)
  {
    super(paramString);
  }
  
  @Override
  public int getType()
  {
    return 100;
  }
}
