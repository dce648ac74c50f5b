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
  public PostDetailMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.has("ThemeDetail"))
      {
        this.post = new PostContent(localJSONObject.getJSONObject("ThemeDetail"));
      }
      JSONArray localJSONArray = localJSONObject.getJSONArray("Reply");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(new ReplyContent(localJSONArray.getJSONObject(i)));
      }
      this.replies = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 15;
  }
}
