package com.netease.eplay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 35 reply.
 */
public class FriendIdListMessage
  extends ProtocolMessage
{
  public int[] friendIds;
  
  public FriendIdListMessage(String paramString)
  {
    try
    {
      JSONArray localJSONArray = new JSONObject(paramString).getJSONArray("Friend");
      int[] arrayOfInt = new int[localJSONArray.length()];
      int i = 0;
      while (i < localJSONArray.length())
      {
        // Each element must be numeric, and one bad element leaves friendIds null. An empty array
        // yields a zero-length array.
        arrayOfInt[i] = localJSONArray.getInt(i);
        i += 1;
      }
      this.friendIds = arrayOfInt;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 35;
  }
}
