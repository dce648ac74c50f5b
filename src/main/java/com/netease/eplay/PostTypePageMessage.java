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
  public PostTypePageMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.refinedCount = localJSONObject.optInt("RefinedCount");
      JSONArray localJSONArray = localJSONObject.getJSONArray("TopTheme");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(new PostContent(localJSONArray.getJSONObject(i)));
      }
      this.topPosts = localArrayList;
      JSONArray localPosts = localJSONObject.getJSONArray("Theme");
      ArrayList localPostList = new ArrayList();
      for (int i = 0; i < localPosts.length(); i++)
      {
        localPostList.add(new PostContent(localPosts.getJSONObject(i)));
      }
      this.posts = localPostList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 13;
  }
}
