/*
 * Reads a type 22 push for an incoming friend request into a Friend built from the FromUID,
 * FromName and FromPhoto fields.
 */
package com.netease.eplay;

import com.netease.eplay.content.Friend;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomingFriendRequestMessage
  extends ProtocolMessage
{
  public Friend sender;
  
  public IncomingFriendRequestMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      Friend friend = new Friend();
      friend.uid = json.getInt("FromUID");
      friend.name = json.getString("FromName");
      friend.photo = json.getString("FromPhoto");
      // Assigned last, so a body missing any of the three fields leaves sender null after the
      // exception is logged.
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
    return 22;
  }
}
