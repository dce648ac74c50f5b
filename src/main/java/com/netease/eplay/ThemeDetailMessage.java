/*
 * Parses a type 504 reply into an optional theme post and its list of replies, each reply wrapped
 * in a GlobalReplyContent.
 */
package com.netease.eplay;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.GlobalReplyContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeDetailMessage
  extends ProtocolMessage
{
  public ArrayList replies;
  public GlobalPostContent themeDetail;
  
  public ThemeDetailMessage(String body)
  {
    try
    {
      JSONObject localObject = new JSONObject(body);
      GlobalPostContent localGlobalPostContent;
      if (localObject.has("ThemeDetail"))
      {
        localGlobalPostContent = new GlobalPostContent(localObject.getJSONObject("ThemeDetail"));
      }
      else
      {
        // A body without ThemeDetail still parses, giving themeDetail null with the replies
        // filled.
        localGlobalPostContent = null;
      }
      // Reply is required: without it the exception is logged and both fields stay null, even if
      // ThemeDetail was present.
      JSONArray array = localObject.getJSONArray("Reply");
      ArrayList list = new ArrayList();
      int i = 0;
      while (i < array.length())
      {
        list.add(new GlobalReplyContent(array.getJSONObject(i)));
        i += 1;
      }
      // Both fields are assigned only after every reply parses, so a bad reply also leaves both
      // null.
      this.themeDetail = localGlobalPostContent;
      this.replies = list;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 504;
  }
}
