package com.netease.eplay;

/**
 * The reply for saved data; the game gets the JSON as it came (getData()).
 */
public class Type97Message
  extends RetCodeMessage
{
  public Type97Message(String paramString)
  {
    super(paramString);
  }
  
  @Override
  public int getType()
  {
    return 97;
  }
}
