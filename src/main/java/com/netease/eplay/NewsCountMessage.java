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
  
  public NewsCountMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.newsCount = localJSONObject.optInt("NewsCount");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 71;
  }
}
