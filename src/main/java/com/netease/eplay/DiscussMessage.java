/*
 * Turns a type 19 reply body into PostContent and ReplyContent objects, one per entry of its
 * "Talk" array.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 19: a short id is a post, a long one a reply.
 */
public class DiscussMessage
  extends DiscussResponse
{
  public DiscussMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      JSONArray array = json.getJSONArray("Talk");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        // Checks for bits above the low 32: ID 1000 gives 0, so a post; (1L<<32)|5 gives 1, so a
        // reply. A missing ID reads as 0 and makes a post.
        list.add(array.getJSONObject(i).optLong("ID") >>> 32 == 0 ? new PostContent(array.getJSONObject(i)) : new ReplyContent(array.getJSONObject(i)));
      }
      this.contents = list;
    }
    catch (JSONException e)
    {
      // The list is assigned only after every entry parses, so a parse error leaves contents
      // unset.
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 19;
  }
}
