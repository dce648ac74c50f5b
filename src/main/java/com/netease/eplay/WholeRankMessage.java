package com.netease.eplay;

/**
 * The reply for the whole rank; the game gets the JSON as it came (getData()).
 */
public class WholeRankMessage
  extends RetCodeMessage
{
  public WholeRankMessage(String body)
  {
    super(body);
  }
  
  @Override
  public int getType()
  {
    return 94;
  }
}
