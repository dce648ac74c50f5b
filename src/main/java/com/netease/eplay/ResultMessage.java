/*
 * Parses a type 505 reply carrying only a result code.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultMessage
  extends ProtocolMessage
{
  /**
   * Stays -1 when the body is malformed or lacks Ret, keeping failure apart from a real 0.
   */
  public int ret = -1;
  
  public ResultMessage(String body)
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
    return 505;
  }
}
