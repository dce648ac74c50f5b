/*
 * Parses a JSON reply body into PostContent objects, one per element of its "Theme" array, and
 * stores them as the inherited items list.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 33: a page of the refined posts.
 */
public class RefinedPostListMessage
  extends PostListResponse
{
  public RefinedPostListMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // getJSONArray throws when "Theme" is missing, so the catch logs the error and items is
      // never assigned.
      JSONArray array = json.getJSONArray("Theme");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        list.add(new PostContent(array.getJSONObject(i)));
      }
      // The list is assigned only after every element has parsed, so a bad element leaves items
      // without a partial page.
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
    return 33;
  }
}
