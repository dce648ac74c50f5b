package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply for saved data; the game gets the JSON as it came (getData()).
 */
public class Type97Message
  extends ProtocolMessage
{
  public int ret;
  
  public Type97Message(String paramString)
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
    return 97;
  }
}
