/*
 * Turns a type 45 body into a list of community level entries, one for each element of the
 * RankInfo array, each built by CommunityLevelConfig.fromJson.
 */
package com.netease.eplay;

import com.netease.eplay.content.CommunityLevelConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityRankListMessage
  extends ProtocolMessage
{
  public ArrayList rankInfo;
  
  public CommunityRankListMessage(String body)
  {
    try
    {
      JSONArray array = new JSONObject(body).getJSONArray("RankInfo");
      ArrayList items = new ArrayList();
      int i = 0;
      while (i < array.length())
      {
        items.add(CommunityLevelConfig.fromJson(array.getJSONObject(i)));
        i += 1;
      }
      // Assigned only after every element parses, so any JSONException leaves rankInfo null rather
      // than partly filled; an empty array gives an empty list.
      this.rankInfo = items;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 45;
  }
}
