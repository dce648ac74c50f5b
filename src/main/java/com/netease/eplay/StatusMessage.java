package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusMessage
  extends ProtocolMessage
{
  /**
   * Stays -1 when parsing fails or "Ret" is missing.
   */
  public int ret = -1;
  
  public StatusMessage(String paramString)
  {
    try
    {
      this.ret = new JSONObject(paramString).getInt("Ret");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 38;
  }
}
