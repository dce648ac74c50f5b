/*
 * Reads a type 999 error reply and exposes its message and error ids through the ProtocolMessage
 * accessors, so callers can test isError on any message.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessage
  extends ProtocolMessage
{
  public int errorId;
  public int msgId;
  
  public ErrorMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.msgId = json.getInt("MsgID");
      // Read after MsgID, so a body lacking ErrorID still sets msgId but keeps errorId at 0, and
      // isError then reports false.
      this.errorId = json.getInt("ErrorID");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getErrorId()
  {
    return this.errorId;
  }
  
  @Override
  public int getMsgId()
  {
    return this.msgId;
  }
  
  @Override
  public int getType()
  {
    return 999;
  }
  
  @Override
  public boolean isError()
  {
    if (this.errorId != 0) {
      return true;
    }
    return false;
  }
}
