/*
 * Builds one GlobalPostContent from each object in the body's Theme array and reports message type
 * 503.
 */
package com.netease.eplay;

import com.netease.eplay.content.GlobalPostContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 503: a page of the cross-game forum.
 */
public class GlobalPostListMessage
  extends ProtocolMessage
{
  public ArrayList postList;
  
  public GlobalPostListMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      JSONArray array = json.getJSONArray("Theme");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        list.add(new GlobalPostContent(array.getJSONObject(i)));
      }
      // postList is set only after every element has parsed, so any JSONException leaves it null
      // rather than partly filled.
      this.postList = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 503;
  }
}
