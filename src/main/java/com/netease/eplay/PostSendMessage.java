package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 12: the sent post's id.
 */
public class PostSendMessage
  extends PostSendResponse
{
  public PostSendMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      this.ret = localJSONObject.optInt("Ret");
      this.postId = localJSONObject.getLong("ThemeID");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 12;
  }
}
