package com.netease.eplay;

/**
 * The reply for my info set; the game gets the JSON as it came (getData()).
 */
public class Type100Message
  extends RetCodeMessage
{
  public Type100Message(String paramString)
  {
    super(paramString);
  }
  
  @Override
  public int getType()
  {
    return 100;
  }
}
