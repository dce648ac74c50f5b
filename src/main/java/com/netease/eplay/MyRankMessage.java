package com.netease.eplay;

/**
 * The reply for my rank; the game gets the JSON as it came (getData()).
 */
public class MyRankMessage
  extends RetCodeMessage
{
  public MyRankMessage(String body)
  {
    super(body);
  }
  
  @Override
  public int getType()
  {
    return 93;
  }
}
