package com.netease.eplay;

import com.netease.eplay.content.UserLike;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 20.
 */
public class UserLikeListMessage
  extends UserLikeResponse
{
  public UserLikeListMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONArray localJSONArray = localJSONObject.getJSONArray("Like");
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        localArrayList.add(userLike(localJSONArray.getJSONObject(i)));
      }
      this.likes = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 20;
  }
  
  private static UserLike userLike(JSONObject paramJSONObject)
    throws JSONException
  {
    UserLike localUserLike = new UserLike();
    localUserLike.uid = paramJSONObject.getInt("UID");
    localUserLike.nickname = paramJSONObject.getString("Name");
    localUserLike.photo = paramJSONObject.optString("UserPhoto");
    localUserLike.score = paramJSONObject.optDouble("Time", 0);
    return localUserLike;
  }
}
