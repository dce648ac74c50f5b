package com.netease.eplay;

import com.netease.eplay.content.Friend;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomingFriendRequestMessage
  extends ProtocolMessage
{
  public Friend sender;
  
  public IncomingFriendRequestMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      Friend localFriend = new Friend();
      // Same fields as IncomingFriendMessage but for type 22. sender stays null if any of the
      // three keys is missing.
      localFriend.uid = localJSONObject.getInt("FromUID");
      localFriend.name = localJSONObject.getString("FromName");
      localFriend.photo = localJSONObject.getString("FromPhoto");
      this.sender = localFriend;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 22;
  }
}
