/*
 * Parses the type 46 level configuration: a WdURLEnableAndroid flag, the community rank levels and
 * the friendship levels. LevelConfigManager applies the result and hands it to ConfigCache for
 * later fallback.
 */
package com.netease.eplay;

import com.netease.eplay.content.CommunityLevelConfig;
import com.netease.eplay.content.FriendLevelConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelConfigListMessage
  extends ProtocolMessage
{
  public FriendLevelConfig[] friendshipInfo;
  public CommunityLevelConfig[] rankInfo;
  public int wdUrlEnable;
  
  public LevelConfigListMessage(String body)
  {
    try
    {
      JSONObject json = new JSONObject(body);
      // Read first and required, so a missing flag aborts parsing before either array is touched.
      this.wdUrlEnable = json.getInt("WdURLEnableAndroid");
      JSONArray localRankArray = json.getJSONArray("RankInfo");
      CommunityLevelConfig[] localRanks = new CommunityLevelConfig[localRankArray.length()];
      int i = 0;
      while (i < localRankArray.length())
      {
        localRanks[i] = CommunityLevelConfig.fromJson(localRankArray.getJSONObject(i));
        i += 1;
      }
      JSONArray localFriendshipArray = json.getJSONArray("FriendshipInfo");
      FriendLevelConfig[] localFriendships = new FriendLevelConfig[localFriendshipArray.length()];
      i = 0;
      while (i < localFriendshipArray.length())
      {
        localFriendships[i] = FriendLevelConfig.fromJson(localFriendshipArray.getJSONObject(i));
        i += 1;
      }
      // Both arrays are assigned together at the end, so after any JSONException both fields are
      // null rather than one being filled; empty JSON arrays give zero-length arrays.
      this.rankInfo = localRanks;
      this.friendshipInfo = localFriendships;
    }
    catch (JSONException e)
    {
      ErrorLogger.logException(e);
    }
  }
  
  @Override
  public int getType()
  {
    return 46;
  }
}
