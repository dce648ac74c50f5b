/*
 * Parses a type 509 JSON reply body into a result code and deleted id.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 509.
 */
public class GlobalDeleteMessage
  extends DeleteContentResponse
{
  public GlobalDeleteMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.resultCode = json.optInt("Ret");
      // getLong throws when ID is absent; the exception is logged, not rethrown.
      this.deletedId = json.getLong("ID");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 509;
  }
}
