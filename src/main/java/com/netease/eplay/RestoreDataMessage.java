package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply for restored data; the game gets the JSON as it came (getData()).
 */
public class RestoreDataMessage
  extends ProtocolMessage
{
  public int ret;
  public String savedData;
  
  public RestoreDataMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.ret = localJSONObject.optInt("Ret");
      this.savedData = localJSONObject.optString("Data");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 98;
  }
}
