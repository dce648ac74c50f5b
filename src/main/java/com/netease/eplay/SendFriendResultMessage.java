/*
 * Parses the type 27 reply to a sent friend request into a result code and target uid.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class SendFriendResultMessage
  extends ProtocolMessage
{
  public int ret = -1;
  /**
   * -1 means parsing failed at Ret; ToUID is optional and reads as 0 when absent.
   */
  public int toUid = -1;
  
  public SendFriendResultMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.getInt("Ret");
      this.toUid = json.optInt("ToUID", 0);
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 27;
  }
}
