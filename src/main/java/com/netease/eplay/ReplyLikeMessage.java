/*
 * Reads the Ret code of a JSON reply body into the inherited ret field.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 17.
 */
public class ReplyLikeMessage
  extends LikeReplyResult
{
  public ReplyLikeMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // optInt yields 0 when Ret is absent; only malformed JSON reaches the catch.
      this.ret = json.optInt("Ret");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 17;
  }
}
