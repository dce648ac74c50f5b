package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 43 reply.
 */
public class IdResultMessage
  extends ProtocolMessage
{
  public long id;
  public int ret;
  
  public IdResultMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // Ret is optional and defaults to 0. If ID is missing, id stays 0 after logging.
      this.ret = localJSONObject.optInt("Ret");
      this.id = localJSONObject.getLong("ID");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 43;
  }
}
