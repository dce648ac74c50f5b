package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply for the whole rank; the game gets the JSON as it came (getData()).
 */
public class Type94Message
  extends ProtocolMessage
{
  public int ret;
  
  public Type94Message(String paramString)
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
    return 94;
  }
}
