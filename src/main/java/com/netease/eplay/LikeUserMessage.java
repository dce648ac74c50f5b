/*
 * Parses the reply to a user like (type 37) into the like, gift, friend, visitor and fan counters.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 37.
 */
public class LikeUserMessage
  extends UserStatusMessage
{
  public LikeUserMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // Absent keys give 0 through optInt; only a body that is not a JSON object reaches the
      // catch.
      this.likeEach = json.optInt("LikeEach");
      this.giftCount = json.optInt("GiftCount");
      this.friendCount = json.optInt("FriendCount");
      this.visitorCount = json.optInt("VisitorCount");
      this.fansCount = json.optInt("FansCount");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 37;
  }
}
