package com.netease.eplay;

/**
 * The reply for saved data; the game gets the JSON as it came (getData()).
 */
public class SaveDataMessage
  extends RetCodeMessage
{
  public SaveDataMessage(String body)
  {
    super(body);
  }
  
  @Override
  public int getType()
  {
    return 97;
  }
}
