package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 509.
 */
public class GlobalDeleteMessage
  extends DeleteContentResponse
{
  public GlobalDeleteMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.resultCode = localJSONObject.optInt("Ret");
      this.deletedId = localJSONObject.getLong("ID");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 509;
  }
}
