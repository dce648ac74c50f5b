package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class SendFriendResultMessage
  extends ProtocolMessage
{
  /**
   * -1 remains when parsing stops early. Once Ret is read, a missing ToUID gives toUid 0.
   */
  public int ret = -1;
  public int toUid = -1;
  
  public SendFriendResultMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.ret = localJSONObject.getInt("Ret");
      this.toUid = localJSONObject.optInt("ToUID", 0);
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 27;
  }
}
