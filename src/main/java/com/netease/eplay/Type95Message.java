package com.netease.eplay;

/**
 * The reply for a rank score set; the game gets the JSON as it came (getData()).
 */
public class Type95Message
  extends RetCodeMessage
{
  public Type95Message(String paramString)
  {
    super(paramString);
  }
  
  @Override
  public int getType()
  {
    return 95;
  }
}
