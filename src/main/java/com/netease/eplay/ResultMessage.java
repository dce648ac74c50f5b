package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultMessage
  extends ProtocolMessage
{
  /**
   * Stays -1 when the payload cannot be parsed or lacks "Ret".
   */
  public int ret = -1;
  
  public ResultMessage(String paramString)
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
    return 505;
  }
}
