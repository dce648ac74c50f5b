package com.netease.eplay;

/**
 * The reply for my rank; the game gets the JSON as it came (getData()).
 */
public class Type93Message
  extends RetCodeMessage
{
  public Type93Message(String paramString)
  {
    super(paramString);
  }
  
  @Override
  public int getType()
  {
    return 93;
  }
}
