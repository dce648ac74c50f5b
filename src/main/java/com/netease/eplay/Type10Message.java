package com.netease.eplay;

import com.netease.eplay.content.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login reply: my profile and my account's state.
 */
public class Type10Message
  extends ProtocolMessage
{
  public int ret;
  public UserInfo userInfo;
  public String email;
  public String phone;
  public int accountType;
  public long forbidUntil;
  public int newsCount;
  
  public Type10Message(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.ret = localJSONObject.optInt("Ret");
      this.email = localJSONObject.optString("Email");
      this.phone = localJSONObject.optString("Phone");
      this.accountType = localJSONObject.optInt("AccountType");
      this.forbidUntil = localJSONObject.optLong("ForbidUntil");
      this.newsCount = localJSONObject.optInt("NewsCount");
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
