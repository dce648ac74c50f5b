/*
 * Builds the type 30 friend list, one Friend for each element of the Friend array.
 */
package com.netease.eplay;

import com.netease.eplay.content.Friend;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendListMessage
  extends ProtocolMessage
{
  public ArrayList friends;
  
  public FriendListMessage(String body)
  {
    try
    {
      JSONArray array = new JSONObject(body).getJSONArray("Friend");
      ArrayList list = new ArrayList();
      int i = 0;
      while (i < array.length())
      {
        JSONObject localObject = array.getJSONObject(i);
        Friend friend = new Friend();
        friend.uid = localObject.getInt("UID");
        friend.name = localObject.getString("Name");
        friend.photo = localObject.getString("UserPhoto");
        // UID, Name and UserPhoto are required, but Account and FriendShipLv are optional and fall
        // back to an empty string and 0.
        friend.account = localObject.optString("Account");
        friend.friendLevel = localObject.optInt("FriendShipLv");
        list.add(friend);
        i += 1;
      }
      // A single malformed element aborts the loop before this line, leaving friends null instead
      // of holding the entries read so far.
      this.friends = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 30;
  }
}
