package com.netease.eplay;

import com.netease.eplay.content.CommunityLevelConfig;
import com.netease.eplay.content.FriendLevelConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 46 reply carrying the rank and friendship level tables that LevelConfigManager keeps and
 * caches.
 */
public class LevelConfigListMessage
  extends ProtocolMessage
{
  public FriendLevelConfig[] friendshipInfo;
  public CommunityLevelConfig[] rankInfo;
  public int wdUrlEnable;
  
  public LevelConfigListMessage(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // Read first and set directly, so it survives a later failure in either array.
      this.wdUrlEnable = localJSONObject.getInt("WdURLEnableAndroid");
      JSONArray localObject1 = localJSONObject.getJSONArray("RankInfo");
      CommunityLevelConfig[] localObject2 = new CommunityLevelConfig[localObject1.length()];
      int i = 0;
      while (i < localObject1.length())
      {
        localObject2[i] = CommunityLevelConfig.fromJson(localObject1.getJSONObject(i));
        i += 1;
      }
      JSONArray localObject3 = localJSONObject.getJSONArray("FriendshipInfo");
      FriendLevelConfig[] localObject4 = new FriendLevelConfig[localObject3.length()];
      i = 0;
      while (i < localObject3.length())
      {
        localObject4[i] = FriendLevelConfig.fromJson(localObject3.getJSONObject(i));
        i += 1;
      }
      // Both arrays are published only after both have parsed, so readers see both tables or
      // neither.
      this.rankInfo = localObject2;
      this.friendshipInfo = localObject4;
    }
    catch (JSONException localJSONException)
    {
      ErrorLogger.logException(localJSONException);
    }
  }
  
  @Override
  public int getType()
  {
    return 46;
  }
}
