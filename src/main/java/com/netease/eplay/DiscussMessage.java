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
  public DiscussMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONArray localJSONArray = localJSONObject.getJSONArray("Talk");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(localJSONArray.getJSONObject(i).optLong("ID") >>> 32 == 0 ? new PostContent(localJSONArray.getJSONObject(i)) : new ReplyContent(localJSONArray.getJSONObject(i)));
      }
      this.contents = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 19;
  }
}
