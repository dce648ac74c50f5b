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
  public RefinedPostListMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONArray localJSONArray = localJSONObject.getJSONArray("Theme");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(new PostContent(localJSONArray.getJSONObject(i)));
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
    return 33;
  }
}
