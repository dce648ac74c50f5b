/*
 * Parses a type 21 result code and target user id.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationActionResultMessage
  extends ProtocolMessage
{
  /**
   * Both start at -1, so a toUid of -1 means parsing stopped at Ret, while 0 means the body had no
   * ToUID.
   */
  public int ret = -1;
  public int toUid = -1;
  
  public RelationActionResultMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.getInt("Ret");
      this.toUid = json.optInt("ToUID", 0);
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 21;
  }
}
