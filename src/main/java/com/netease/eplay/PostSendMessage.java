/*
 * Parses a type-12 reply body into its Ret code and the new post's ThemeID.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 12: the sent post's id.
 */
public class PostSendMessage
  extends PostSendResponse
{
  public PostSendMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.optInt("Ret");
      // getLong throws when ThemeID is missing; ret is already set by then, while postId stays 0.
      this.postId = json.getLong("ThemeID");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 12;
  }
}
