/*
 * Parses a type 38 reply holding a single result code.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusMessage
  extends ProtocolMessage
{
  /**
   * Starts at -1 so a malformed body or a missing Ret can be told apart from Ret 0.
   */
  public int ret = -1;
  
  public StatusMessage(String body)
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
    return 38;
  }
}
