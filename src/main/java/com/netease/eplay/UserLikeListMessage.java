/*
 * Parses a type 20 reply. Each object in the "Like" array becomes a UserLike, and the list is
 * stored in likes.
 */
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
  public UserLikeListMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      JSONArray array = json.getJSONArray("Like");
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length(); i++)
      {
        list.add(userLike(array.getJSONObject(i)));
      }
      // Assigned only after the loop, so one bad entry leaves likes null rather than half filled.
      this.likes = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 20;
  }
  
  private static UserLike userLike(JSONObject data)
    throws JSONException
  {
    UserLike localUserLike = new UserLike();
    // UID and Name are required and throw JSONException when absent. A missing photo becomes an
    // empty string, and a missing "Time" becomes a score of 0.
    localUserLike.uid = data.getInt("UID");
    localUserLike.nickname = data.getString("Name");
    localUserLike.photo = data.optString("UserPhoto");
    localUserLike.score = data.optDouble("Time", 0);
    return localUserLike;
  }
}
