package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 508.
 */
public class ThemeCountMessage
  extends ProtocolMessage
{
  public int themeCount;
  public int themeType;
  
  public ThemeCountMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // ThemeType is optional and defaults to 0. A missing ThemeCount leaves themeCount at 0 after
      // logging.
      this.themeType = localJSONObject.optInt("ThemeType");
      this.themeCount = localJSONObject.getInt("ThemeCount");
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 508;
  }
}
