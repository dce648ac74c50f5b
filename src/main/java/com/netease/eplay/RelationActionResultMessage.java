package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationActionResultMessage
  extends ProtocolMessage
{
  /**
   * -1 marks fields that parsing never reached. If Ret is present but ToUID is absent, toUid
   * becomes 0, not -1.
   */
  public int ret = -1;
  public int toUid = -1;
  
  public RelationActionResultMessage(String paramString)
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
    return 21;
  }
}
