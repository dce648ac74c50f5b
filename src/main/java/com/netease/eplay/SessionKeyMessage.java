/*
 * Parses a type 1000 message carrying a key length and a session key string.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionKeyMessage
  extends ProtocolMessage
{
  public int keyLen;
  public String sessionKey;
  
  public SessionKeyMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.keyLen = json.getInt("KeyLen");
      // Read after KeyLen, so a body lacking SessionKey still sets keyLen but leaves sessionKey
      // null.
      this.sessionKey = json.getString("SessionKey");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 1000;
  }
}
