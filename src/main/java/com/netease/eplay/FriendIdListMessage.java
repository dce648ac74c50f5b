/*
 * Reads the Friend array of a type 35 body as plain integer user ids.
 */
package com.netease.eplay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendIdListMessage
  extends ProtocolMessage
{
  public int[] friendIds;
  
  public FriendIdListMessage(String body)
  {
    try
    {
      JSONArray items = new JSONObject(body).getJSONArray("Friend");
      int[] arrayOfInt = new int[items.length()];
      int i = 0;
      while (i < items.length())
      {
        arrayOfInt[i] = items.getInt(i);
        i += 1;
      }
      // Set only once every element has been read, so a non-integer entry leaves friendIds null;
      // an empty array yields a zero-length array.
      this.friendIds = arrayOfInt;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 35;
  }
}
