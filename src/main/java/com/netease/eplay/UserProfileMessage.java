package com.netease.eplay;

import com.netease.eplay.content.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 18: a profile and its counts.
 */
public class UserProfileMessage
  extends UserInfoResponse
{
  public UserProfileMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.giftCount = localJSONObject.optInt("GiftCount");
      this.friendCount = localJSONObject.optInt("FriendCount");
      this.visitorCount = localJSONObject.optInt("VisitorCount");
      this.fansCount = localJSONObject.optInt("FansCount");
      this.userInfo = UserInfo.fromJson(localJSONObject);
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 18;
  }
}
