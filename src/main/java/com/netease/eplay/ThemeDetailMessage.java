package com.netease.eplay;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.GlobalReplyContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed reply for type 504: an optional theme detail plus its replies. A missing "ThemeDetail"
 * gives a null themeDetail, not an error.
 */
public class ThemeDetailMessage
  extends ProtocolMessage
{
  public ArrayList replies;
  public GlobalPostContent themeDetail;
  
  public ThemeDetailMessage(String paramString)
  {
    try
    {
      JSONObject localObject = new JSONObject(paramString);
      GlobalPostContent localGlobalPostContent;
      if (localObject.has("ThemeDetail"))
      {
        localGlobalPostContent = new GlobalPostContent(localObject.getJSONObject("ThemeDetail"));
      }
      else
      {
        localGlobalPostContent = null;
      }
      JSONArray localJSONArray = localObject.getJSONArray("Reply");
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      while (i < localJSONArray.length())
      {
        localArrayList.add(new GlobalReplyContent(localJSONArray.getJSONObject(i)));
        i += 1;
      }
      // Both fields are set only after every reply has parsed. A missing "Reply" or a bad entry
      // leaves both null.
      this.themeDetail = localGlobalPostContent;
      this.replies = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 504;
  }
}
