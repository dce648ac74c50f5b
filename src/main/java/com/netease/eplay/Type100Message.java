package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply for my info set; the game gets the JSON as it came (getData()).
 */
public class Type100Message
  extends ProtocolMessage
{
  public int ret;
  
  public Type100Message(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.ret = localJSONObject.optInt("Ret");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 100;
  }
}
