package com.netease.eplay;

import com.netease.eplay.content.Friend;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 30 reply.
 */
public class FriendListMessage
  extends ProtocolMessage
{
  public ArrayList friends;
  
  public FriendListMessage(String paramString)
  {
    try
    {
      JSONArray localJSONArray = new JSONObject(paramString).getJSONArray("Friend");
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      while (i < localJSONArray.length())
      {
        JSONObject localObject = localJSONArray.getJSONObject(i);
        Friend localFriend = new Friend();
        localFriend.uid = localObject.getInt("UID");
        localFriend.name = localObject.getString("Name");
        // UID, Name and UserPhoto are required, so one incomplete entry aborts the loop and
        // friends stays null. Account defaults to "" and FriendShipLv to 0.
        localFriend.photo = localObject.getString("UserPhoto");
        localFriend.account = localObject.optString("Account");
        localFriend.friendLevel = localObject.optInt("FriendShipLv");
        localArrayList.add(localFriend);
        i += 1;
      }
      this.friends = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 30;
  }
}
