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
  
  public RestoreDataMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.optInt("Ret");
      this.savedData = json.optString("Data");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 98;
  }
}
