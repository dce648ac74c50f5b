package com.netease.eplay;

import com.netease.eplay.content.Friend;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 29 reply.
 */
public class RecommendFriendListMessage
  extends ProtocolMessage
{
  public ArrayList recommendFriends;
  
  public RecommendFriendListMessage(String paramString)
  {
    try
    {
      JSONArray localJSONArray = new JSONObject(paramString).getJSONArray("RecommendFriend");
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      while (i < localJSONArray.length())
      {
        JSONObject localObject = localJSONArray.getJSONObject(i);
        Friend localFriend = new Friend();
        // All three keys are required per entry. One missing key aborts the loop and leaves
        // recommendFriends null.
        localFriend.uid = localObject.getInt("UID");
        localFriend.name = localObject.getString("Name");
        localFriend.photo = localObject.getString("UserPhoto");
        localArrayList.add(localFriend);
        i += 1;
      }
      this.recommendFriends = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 29;
  }
}
