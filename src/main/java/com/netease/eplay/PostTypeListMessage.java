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
  public PostTypeListMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      JSONArray array = json.getJSONArray("ThemeTypeInfo");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        list.add(postType(array.getJSONObject(i)));
      }
      this.types = list;
      this.tags = this.types;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 47;
  }
  
  // Same entries as the 506 reply: ID arrives as a JSON string.
  private static PostType postType(JSONObject data)
    throws JSONException
  {
    PostType localPostType = new PostType();
    localPostType.id = Integer.parseInt(data.getString("ID"));
    localPostType.name = data.getString("Name");
    localPostType.iconUrl = data.getString("Icon");
    return localPostType;
  }
}
