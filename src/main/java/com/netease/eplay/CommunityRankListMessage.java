package com.netease.eplay;

import com.netease.eplay.content.CommunityLevelConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 45 reply. It holds the same rank entries as RankInfo in LevelConfigListMessage, but as a
 * list.
 */
public class CommunityRankListMessage
  extends ProtocolMessage
{
  public ArrayList rankInfo;
  
  public CommunityRankListMessage(String paramString)
  {
    try
    {
      JSONArray localJSONArray = new JSONObject(paramString).getJSONArray("RankInfo");
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      while (i < localJSONArray.length())
      {
        localArrayList.add(CommunityLevelConfig.fromJson(localJSONArray.getJSONObject(i)));
        i += 1;
      }
      // Left null if any entry fails to parse.
      this.rankInfo = localArrayList;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 45;
  }
}
