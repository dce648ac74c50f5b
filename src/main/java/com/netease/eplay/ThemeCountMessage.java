/*
 * Parses a type 508 reply giving a theme count for a theme type.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeCountMessage
  extends ProtocolMessage
{
  public int themeCount;
  public int themeType;
  
  public ThemeCountMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // ThemeType is optional and reads as 0 when absent; ThemeCount is required, so its absence
      // is logged and themeCount stays 0.
      this.themeType = json.optInt("ThemeType");
      this.themeCount = json.getInt("ThemeCount");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 508;
  }
}
