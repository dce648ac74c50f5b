/*
 * Parses a type 36 reply the same way as UserInfoMessage, passing the whole body to
 * UserInfo.fromJson; a JSONException is logged and leaves userInfo null.
 */
package com.netease.eplay;

import com.netease.eplay.content.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResultMessage
  extends ProtocolMessage
{
  public UserInfo userInfo;
  
  public UserInfoResultMessage(String body)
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
    return 36;
  }
}
