/*
 * Reads ThemeCount from the type-40 reply; getInt throws when the field is missing or not numeric,
 * and count then stays 0 after the logged error.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 40.
 */
public class PostCountMessage
  extends PostCountResponse
{
  public PostCountMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.count = json.getInt("ThemeCount");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 40;
  }
}
