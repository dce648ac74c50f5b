/*
 * Parses a friend lookup reply, built for both type 28 and type 31, whose shape depends on the
 * result code.
 */
package com.netease.eplay;

import com.netease.eplay.content.Friend;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendInfoMessage
  extends ProtocolMessage
{
  public Friend friend;
  public String name;
  /**
   * Starts at -1 so a body that fails before Ret is read stays distinguishable from success (0).
   */
  public int ret = -1;
  
  public FriendInfoMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.getInt("Ret");
      // On success a full Friend is built and name stays null; on any other code only Name is read
      // and friend stays null.
      if (this.ret == 0)
      {
        Friend result = new Friend();
        result.uid = json.getInt("UID");
        result.name = json.getString("Name");
        result.photo = json.getString("UserPhoto");
        this.friend = result;
      }
      else
      {
        this.name = json.getString("Name");
      }
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 31;
  }
}
