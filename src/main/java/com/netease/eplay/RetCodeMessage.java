/*
 * Reads the Ret result code shared by types 11, 39 and 44.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class RetCodeMessage
  extends ProtocolMessage
{
  /**
   * No initializer, so a body lacking Ret leaves ret at 0, the same value as an explicit Ret of 0.
   */
  public int ret;
  
  public RetCodeMessage(String body)
  {
    try
    {
      this.ret = new JSONObject(body).getInt("Ret");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 11;
  }
}
