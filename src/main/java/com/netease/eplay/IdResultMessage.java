/*
 * Parses a type 43 reply into a result code and a long id.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class IdResultMessage
  extends ProtocolMessage
{
  public long id;
  public int ret;
  
  public IdResultMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // optInt with no default gives 0 when Ret is absent, but ID is required, so a missing ID is
      // logged and leaves id at 0.
      this.ret = json.optInt("Ret");
      this.id = json.getLong("ID");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 43;
  }
}
