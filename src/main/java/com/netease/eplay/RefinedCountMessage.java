/*
 * Parses a type-34 reply's Count into refinedCount. If Count is missing or not an integer, the
 * error is logged and refinedCount stays 0.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 34.
 */
public class RefinedCountMessage
  extends RefinedCountResponse
{
  public RefinedCountMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.refinedCount = json.getInt("Count");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 34;
  }
}
