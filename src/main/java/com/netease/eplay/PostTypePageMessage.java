/*
 * Parses a type-13 reply body into the refined count, the pinned posts and the page's posts. Parse
 * errors are logged, not thrown.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 13: a page of one post type, its pinned posts and its refined count.
 */
public class PostTypePageMessage
  extends PostListResponse
{
  public PostTypePageMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // optInt yields 0 when RefinedCount is absent, but both arrays below are required: a missing
      // one throws.
      this.refinedCount = json.optInt("RefinedCount");
      JSONArray array = json.getJSONArray("TopTheme");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        list.add(new PostContent(array.getJSONObject(i)));
      }
      this.topPosts = list;
      JSONArray localPosts = json.getJSONArray("Theme");
      ArrayList localPostList = new ArrayList();
      for (int i = 0; i < localPosts.length(); i++)
      {
        localPostList.add(new PostContent(localPosts.getJSONObject(i)));
      }
      this.posts = localPostList;
    }
    catch (JSONException e)
    {
      // Fields after the failing step stay unassigned; for example, a missing Theme still sets
      // refinedCount and topPosts but not posts.
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 13;
  }
}
