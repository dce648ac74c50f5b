package com.netease.eplay;

import com.netease.eplay.content.Friend;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomingFriendMessage
  extends ProtocolMessage
{
  public Friend sender;
  
  public IncomingFriendMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      Friend localFriend = new Friend();
      // Keys use the "From" prefix. sender is set only when all three are present; otherwise it
      // stays null.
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
    return 24;
  }
}
