package com.netease.eplay;

import com.netease.eplay.content.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 101.
 */
public class UserDetailMessage
  extends UserDetailResponse
{
  public UserDetailMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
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
    return 101;
  }
}
