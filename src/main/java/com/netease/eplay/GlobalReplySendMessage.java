/*
 * Parses the type 502 reply to a global reply; the new reply id and game details are read only
 * when Ret is 0.
 */
package com.netease.eplay;

import com.netease.eplay.content.GameInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalReplySendMessage
  extends ProtocolMessage
{
  public GameInfo gameInfo;
  public long id;
  public int ret;
  
  public GlobalReplySendMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      this.ret = json.getInt("Ret");
      if (this.ret == 0)
      {
        // ID is read as a long; on a nonzero ret both id and gameInfo keep their defaults, 0 and
        // null.
        this.id = json.getLong("ID");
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
    return 502;
  }
}
