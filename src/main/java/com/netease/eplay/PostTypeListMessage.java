package com.netease.eplay;

import com.netease.eplay.content.PostType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 47: the post types, under both names the views read.
 */
public class PostTypeListMessage
  extends PostTypeListResponse
{
  public PostTypeListMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONArray localJSONArray = localJSONObject.getJSONArray("ThemeTypeInfo");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(postType(localJSONArray.getJSONObject(i)));
      }
      this.types = localArrayList;
      this.tags = this.types;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 47;
  }
  
  // Same entries as the 506 reply: ID arrives as a JSON string.
  private static PostType postType(JSONObject paramJSONObject)
    throws JSONException
  {
    PostType localPostType = new PostType();
    localPostType.id = Integer.parseInt(paramJSONObject.getString("ID"));
    localPostType.name = paramJSONObject.getString("Name");
    localPostType.iconUrl = paramJSONObject.getString("Icon");
    return localPostType;
  }
}
