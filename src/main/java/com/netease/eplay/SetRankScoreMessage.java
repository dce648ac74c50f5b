package com.netease.eplay;

/**
 * The reply for a rank score set; the game gets the JSON as it came (getData()).
 */
public class SetRankScoreMessage
  extends RetCodeMessage
{
  public SetRankScoreMessage(String body)
  {
    super(body);
  }
  
  @Override
  public int getType()
  {
    return 95;
  }
}
