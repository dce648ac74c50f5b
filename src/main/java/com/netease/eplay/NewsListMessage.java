package com.netease.eplay;

import com.netease.eplay.content.ReplyNotification;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 99.
 */
public class NewsListMessage
  extends NewsListResponse
{
  public NewsListMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONArray localJSONArray = localJSONObject.getJSONArray("News");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(ReplyNotification.parse(localJSONArray.getJSONObject(i)));
      }
      this.items = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 99;
  }
}
