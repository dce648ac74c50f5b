/*
 * Parses a type 23 reply body into a result code and a target user id.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptFriendResultMessage
  extends ProtocolMessage
{
  public int ret;
  public int toUid;
  
  public AcceptFriendResultMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // Ret is optional and reads as 0 when absent. ToUID is required, so its absence is logged
      // and toUid stays 0.
      this.ret = json.optInt("Ret", 0);
      this.toUid = json.getInt("ToUID");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 23;
  }
}
