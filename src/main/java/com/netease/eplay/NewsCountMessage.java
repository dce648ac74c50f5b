/*
 * Reads NewsCount from the push body; a missing field yields 0 through optInt, and bad JSON is
 * logged with newsCount left at 0.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notification push: my unread notification count.
 */
public class NewsCountMessage
  extends ProtocolMessage
{
  public int newsCount;
  
  public NewsCountMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.newsCount = json.optInt("NewsCount");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 71;
  }
}
