package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class StringIdMessage
  extends ProtocolMessage
{
  public String id;
  
  public StringIdMessage(String paramString)
  {
    try
    {
      // Unlike IdResultMessage, the ID is kept as a string. It is null if absent or unparsable.
      this.id = new JSONObject(paramString).getString("ID");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 42;
  }
}
