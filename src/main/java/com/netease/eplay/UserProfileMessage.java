/*
 * Parses a type 18 reply: four counts read with optInt, each 0 when absent, and the profile
 * through UserInfo.fromJson.
 */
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
  public UserProfileMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.giftCount = json.optInt("GiftCount");
      this.friendCount = json.optInt("FriendCount");
      this.visitorCount = json.optInt("VisitorCount");
      this.fansCount = json.optInt("FansCount");
      // The counts are set first, so if fromJson throws they keep their parsed values while
      // userInfo stays null. UserProfileView ignores a response whose userInfo is null.
      this.userInfo = UserInfo.fromJson(json);
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 18;
  }
}
