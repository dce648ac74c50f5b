/*
 * Reads the ThemeTypeInfo array into a list that is assigned only when every element parses, so a
 * JSONException leaves themeTypes null.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 506 reply. Each theme type is stored as a PostType with id, name and icon.
 */
public class ThemeTypeListMessage
  extends ProtocolMessage
{
  public ArrayList themeTypes;
  
  public ThemeTypeListMessage(String body)
  {
    try
    {
      JSONArray array = new JSONObject(body).getJSONArray("ThemeTypeInfo");
      ArrayList list = new ArrayList();
      int i = 0;
      while (i < array.length())
      {
        JSONObject json = array.getJSONObject(i);
        PostType localPostType = new PostType();
        // ID arrives as a string and is converted here; a non-numeric value throws
        // NumberFormatException, which the JSONException handler below does not catch, so it
        // leaves the constructor.
        localPostType.id = Integer.parseInt(json.getString("ID"));
        localPostType.name = json.getString("Name");
        localPostType.iconUrl = json.getString("Icon");
        list.add(localPostType);
        i += 1;
      }
      this.themeTypes = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 506;
  }
}
