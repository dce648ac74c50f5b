/*
 * Builds the type 101 reply by passing the whole JSON body to UserInfo.fromJson. On a
 * JSONException, userInfo stays null and the exception goes to ErrorLogger.
 */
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
  public UserDetailMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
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
    return 101;
  }
}
