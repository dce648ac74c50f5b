/*
 * Parses a type 519 body by handing the whole top-level object to UserInfo.fromJson; on a
 * JSONException userInfo stays null.
 */
package com.netease.eplay;

import com.netease.eplay.content.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoMessage
  extends ProtocolMessage
{
  public UserInfo userInfo;
  
  public UserInfoMessage(String body)
  {
    try
    {
      this.userInfo = UserInfo.fromJson(new JSONObject(body));
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 519;
  }
}
