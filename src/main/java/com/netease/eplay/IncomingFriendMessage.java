/*
 * Reads a type 24 push describing another user, taking the uid, name and photo from the
 * From-prefixed fields into a Friend.
 */
package com.netease.eplay;

import com.netease.eplay.content.Friend;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomingFriendMessage
  extends ProtocolMessage
{
  public Friend sender;
  
  public IncomingFriendMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      Friend friend = new Friend();
      friend.uid = json.getInt("FromUID");
      friend.name = json.getString("FromName");
      friend.photo = json.getString("FromPhoto");
      // sender is set only if all three fields are present; otherwise the exception is logged and
      // sender stays null.
      this.sender = friend;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 24;
  }
}
