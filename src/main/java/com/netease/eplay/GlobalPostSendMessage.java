/*
 * Parses the type 501 reply to a global post, reading the new theme id and game details only when
 * the result code is 0.
 */
package com.netease.eplay;

import com.netease.eplay.content.GameInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalPostSendMessage
  extends ProtocolMessage
{
  public GameInfo gameInfo;
  public int ret;
  public int themeId;
  
  public GlobalPostSendMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.getInt("Ret");
      if (this.ret == 0)
      {
        this.themeId = json.getInt("ThemeID");
        // GameInfo is read from the top-level object, the same one holding Ret and ThemeID, not
        // from a nested field.
        this.gameInfo = GameInfo.fromJson(json);
      }
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 501;
  }
}
