/*
 * Parses a type 42 reply whose ID is kept as a string, unlike the long in IdResultMessage.
 */
package com.netease.eplay;

import org.json.JSONException;
import org.json.JSONObject;

public class StringIdMessage
  extends ProtocolMessage
{
  public String id;
  
  public StringIdMessage(String body)
  {
    try
    {
      // On a missing ID or a malformed body, id stays null.
      this.id = new JSONObject(body).getString("ID");
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 42;
  }
}
