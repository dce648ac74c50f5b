/*
 * Turns the News array of the body into a list with one ReplyNotification per entry.
 */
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
  public NewsListMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // getJSONArray throws when News is missing, so items then stays null rather than becoming an
      // empty list.
      JSONArray array = json.getJSONArray("News");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        list.add(ReplyNotification.parse(array.getJSONObject(i)));
      }
      // Assigned only after every entry has parsed, so a failing entry leaves items unset, never
      // partly filled.
      this.items = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 99;
  }
}
