package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 37.
 */
public class LikeUserMessage
  extends UserStatusMessage
{
  public LikeUserMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.likeEach = localJSONObject.optInt("LikeEach");
      this.giftCount = localJSONObject.optInt("GiftCount");
      this.friendCount = localJSONObject.optInt("FriendCount");
      this.visitorCount = localJSONObject.optInt("VisitorCount");
      this.fansCount = localJSONObject.optInt("FansCount");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 37;
  }
}
