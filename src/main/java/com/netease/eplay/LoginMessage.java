/*
 * Parses the type-10 login reply into its return code, contact details, avatar id, ban time,
 * unread news count, blacklisted user ids and profile; MessageDispatcher treats ret 0 as a
 * successful login.
 */
package com.netease.eplay;

import com.netease.eplay.content.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login reply: my profile and my account's state.
 */
public class LoginMessage
  extends ProtocolMessage
{
  public int ret;
  public UserInfo userInfo;
  public String email;
  public String phone;
  public int avatarId;
  public long forbidUntil;
  public int newsCount;
  public ArrayList<Integer> blacklistIds = new ArrayList<Integer>();
  
  public LoginMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.optInt("Ret");
      this.email = json.optString("Email");
      this.phone = json.optString("Phone");
      this.avatarId = json.optInt("AvatarID");
      this.forbidUntil = json.optLong("ForbidUntil");
      this.newsCount = json.optInt("NewsCount");
      // A missing BlackList leaves the list empty; an element that is not a number throws
      // JSONException, which ends parsing before userInfo is set, so it stays null.
      JSONArray localBlackList = json.optJSONArray("BlackList");
      for (int i = 0; localBlackList != null && i < localBlackList.length(); i++)
      {
        this.blacklistIds.add(Integer.valueOf(localBlackList.getInt(i)));
      }
      // The profile is read from the same top-level object as the fields above.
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
    return 10;
  }
}
