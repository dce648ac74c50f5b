/*
 * Parses the type 29 list of suggested friends from the RecommendFriend array, one Friend for each
 * element.
 */
package com.netease.eplay;

import com.netease.eplay.content.Friend;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFriendListMessage
  extends ProtocolMessage
{
  public ArrayList recommendFriends;
  
  public RecommendFriendListMessage(String body)
  {
    try
    {
      JSONArray array = new JSONObject(body).getJSONArray("RecommendFriend");
      ArrayList list = new ArrayList();
      int i = 0;
      while (i < array.length())
      {
        JSONObject localObject = array.getJSONObject(i);
        Friend friend = new Friend();
        friend.uid = localObject.getInt("UID");
        friend.name = localObject.getString("Name");
        // Only uid, name and photo are filled; account and friendLevel, which FriendListMessage
        // reads, are not set here.
        friend.photo = localObject.getString("UserPhoto");
        list.add(friend);
        i += 1;
      }
      // Set only after the whole array parses, so one entry lacking UID, Name or UserPhoto leaves
      // recommendFriends null.
      this.recommendFriends = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 29;
  }
}
