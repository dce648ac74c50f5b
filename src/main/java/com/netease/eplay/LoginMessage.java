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
  
  public LoginMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.ret = localJSONObject.optInt("Ret");
      this.email = localJSONObject.optString("Email");
      this.phone = localJSONObject.optString("Phone");
      this.avatarId = localJSONObject.optInt("AvatarID");
      this.forbidUntil = localJSONObject.optLong("ForbidUntil");
      this.newsCount = localJSONObject.optInt("NewsCount");
      JSONArray localBlackList = localJSONObject.optJSONArray("BlackList");
      for (int i = 0; localBlackList != null && i < localBlackList.length(); i++)
      {
        this.blacklistIds.add(Integer.valueOf(localBlackList.getInt(i)));
      }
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
    return 10;
  }
}
