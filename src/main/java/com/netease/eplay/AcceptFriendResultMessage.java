package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptFriendResultMessage
  extends ProtocolMessage
{
  public int ret;
  public int toUid;
  
  public AcceptFriendResultMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // Ret defaults to 0 when absent. ToUID is required and stays 0 if missing.
      this.ret = localJSONObject.optInt("Ret", 0);
      this.toUid = localJSONObject.getInt("ToUID");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 23;
  }
}
