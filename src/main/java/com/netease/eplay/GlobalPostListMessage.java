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
  
  public GlobalPostListMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONArray localJSONArray = localJSONObject.getJSONArray("Theme");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(new GlobalPostContent(localJSONArray.getJSONObject(i)));
      }
      this.postList = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 503;
  }
}
