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
  
  public ThemeTypeListMessage(String paramString)
  {
    try
    {
      JSONArray localJSONArray = new JSONObject(paramString).getJSONArray("ThemeTypeInfo");
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      while (i < localJSONArray.length())
      {
        JSONObject localJSONObject = localJSONArray.getJSONObject(i);
        PostType localPostType = new PostType();
        // ID arrives as a JSON string and is converted with Integer.parseInt. Only JSONException
        // is handled below.
        localPostType.id = Integer.parseInt(localJSONObject.getString("ID"));
        localPostType.name = localJSONObject.getString("Name");
        localPostType.iconUrl = localJSONObject.getString("Icon");
        localArrayList.add(localPostType);
        i += 1;
      }
      // Set only after every entry parses, so any failure leaves themeTypes null.
      this.themeTypes = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 506;
  }
}
