package com.netease.eplay;

/**
 * The reply for the whole rank; the game gets the JSON as it came (getData()).
 */
public class Type94Message
  extends RetCodeMessage
{
  public Type94Message(String paramString)
  {
    super(paramString);
  }
  
  @Override
  public int getType()
  {
    return 94;
  }
}
