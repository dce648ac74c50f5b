package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionKeyMessage
  extends ProtocolMessage
{
  public int keyLen;
  public String sessionKey;
  
  public SessionKeyMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // KeyLen is read before SessionKey, so a missing key still leaves keyLen set and sessionKey
      // null.
      this.keyLen = localJSONObject.getInt("KeyLen");
      this.sessionKey = localJSONObject.getString("SessionKey");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 1000;
  }
}
