/*
 * Reads Ret and the new reply's ID from a JSON body into the fields declared by ReplySendResponse.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 14: the sent reply's id.
 */
public class ReplySendMessage
  extends ReplySendResponse
{
  public ReplySendMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.optInt("Ret");
      // getLong throws when ID is missing, so ret is already set but replyId stays 0.
      this.replyId = json.getLong("ID");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 14;
  }
}
