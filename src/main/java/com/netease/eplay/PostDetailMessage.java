/*
 * Parses a type-15 reply body into the inherited post and replies fields.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 15: the post (optional) and a page of its replies.
 */
public class PostDetailMessage
  extends PostDetailResponse
{
  public PostDetailMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // ThemeDetail is optional; without it post keeps its default of null.
      if (json.has("ThemeDetail"))
      {
        this.post = new PostContent(json.getJSONObject("ThemeDetail"));
      }
      // Reply is required: a missing key or a bad element throws, gets logged, and leaves replies
      // null, since the list is assigned only after every element parses.
      JSONArray array = json.getJSONArray("Reply");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        list.add(new ReplyContent(array.getJSONObject(i)));
      }
      this.replies = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 15;
  }
}
