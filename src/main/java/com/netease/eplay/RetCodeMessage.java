package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class RetCodeMessage
  extends ProtocolMessage
{
  /**
   * Unlike ResultMessage there is no -1 default, so a failed parse leaves ret at 0.
   */
  public int ret;
  
  public RetCodeMessage(String paramString)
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
    return 11;
  }
}
