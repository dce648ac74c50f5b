package com.netease.eplay;

import com.netease.eplay.content.Friend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves wire types 28 and 31, and getType() reports 31 for both.
 */
public class FriendInfoMessage
  extends ProtocolMessage
{
  public Friend friend;
  public String name;
  public int ret = -1;
  
  public FriendInfoMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.ret = localJSONObject.getInt("Ret");
      // With Ret 0 the full friend is built. Otherwise only the name is kept and friend stays
      // null.
      if (this.ret == 0)
      {
        Friend localFriend = new Friend();
        localFriend.uid = localJSONObject.getInt("UID");
        localFriend.name = localJSONObject.getString("Name");
        localFriend.photo = localJSONObject.getString("UserPhoto");
        this.friend = localFriend;
      }
      else
      {
        this.name = localJSONObject.getString("Name");
      }
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 31;
  }
}
