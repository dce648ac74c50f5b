/*
 * Holds the community and friendship level tables for the whole process in one eagerly created
 * singleton. requestConfig sends a request with the manager as its listener; a type 46 reply
 * replaces the tables and is saved to ConfigCache, while a failed send or receive of that request
 * falls back to ConfigCache.loadLevelConfig. The lookup methods search the current arrays by rank
 * or level and return "", 0 or null when nothing is loaded or nothing matches. reset clears the
 * tables and the flag, after which lookups give those empty results until another config is
 * applied.
 */
package com.netease.eplay;

import android.graphics.Color;

import com.netease.eplay.content.CommunityLevelConfig;
import com.netease.eplay.content.FriendLevelConfig;

import java.util.ArrayList;

public class LevelConfigManager
  implements MessageListener
{
  /**
   * Created at class load, so getInstance never returns null.
   */
  private static LevelConfigManager instance = new LevelConfigManager();
  private CommunityLevelConfig[] communityLevels;
  private FriendLevelConfig[] friendLevels;
  /**
   * Mirrors whether WdURLEnableAndroid was 1 in the last applied config, so it can be false even
   * while level tables are present.
   */
  private boolean loaded;
  
  private LevelConfigManager() {}
  
  public static LevelConfigManager getInstance()
  {
    return instance;
  }
  
  /**
   * Ranks of 2 and above count as high; for example rank 1 gives false and rank 2 gives true.
   */
  public static boolean isHighLevel(int rank)
  {
    if (rank >= 2) {
      return true;
    }
    return false;
  }
  
  @Override
  public void OnMessageReceived(int type, ProtocolMessage msg)
  {
    switch (type)
    {
    case 46: 
    {
      // The cast matches ProtocolMessage.create, which builds a LevelConfigListMessage for type
      // 46.
      LevelConfigListMessage config = (LevelConfigListMessage)msg;
      this.loaded = (config.wdUrlEnable == 1);
      this.communityLevels = config.rankInfo;
      this.friendLevels = config.friendshipInfo;
      // The fresh config is cached so the failure handlers below can restore it when a later
      // request fails.
      ConfigCache.saveLevelConfig(config);
      break;
    }
    default: 
      break;
    }
  }
  
  @Override
  public void OnMessageRecvFailed(PendingMessage msg, ErrorInfo error)
  {
    switch (msg.getType())
    {
    case 46: 
    {
      // Fall back to the cached configuration
      LevelConfigListMessage config = ConfigCache.loadLevelConfig();
      // With no cached config the current tables, possibly null, are left unchanged.
      if (config != null)
      {
        this.loaded = (config.wdUrlEnable == 1);
        this.communityLevels = config.rankInfo;
        this.friendLevels = config.friendshipInfo;
      }
      break;
    }
    default: 
      break;
    }
  }
  
  @Override
  public void OnMessageSendFailed(PendingMessage msg, SendFailure failure)
  {
    switch (msg.getType())
    {
    case 46: 
    {
      // Fall back to the cached configuration
      LevelConfigListMessage config = ConfigCache.loadLevelConfig();
      if (config != null)
      {
        this.loaded = (config.wdUrlEnable == 1);
        this.communityLevels = config.rankInfo;
        this.friendLevels = config.friendshipInfo;
      }
      break;
    }
    default: 
      break;
    }
  }
  
  /**
   * Same effect as resetSynchronized but without taking the instance lock.
   */
  public void reset()
  {
    this.loaded = false;
    this.communityLevels = null;
    this.friendLevels = null;
  }
  
  public synchronized void resetSynchronized()
  {
    this.loaded = false;
    this.communityLevels = null;
    this.friendLevels = null;
  }
  
  public void requestConfig()
  {
    MessageDispatcher.getInstance().sendMessage(new CommunityConfigRequest(), this);
  }
  
  public ArrayList getVisibleCommunityLevels()
  {
    // The field is copied to a local so a reset running meanwhile cannot turn the array null
    // halfway through the loop.
    CommunityLevelConfig[] levels = this.communityLevels;
    if ((levels == null) || (levels.length == 0)) {
      // null when no table is loaded, but an empty list when a table exists and no entry has rank
      // 2 or more.
      return null;
    }
    ArrayList visible = new ArrayList();
    int j = levels.length;
    int i = 0;
    while (i < j)
    {
      CommunityLevelConfig entry = levels[i];
      if (isHighLevel(entry.rank)) {
        visible.add(entry);
      }
      i += 1;
    }
    return visible;
  }
  
  public String getPhotoFrame(int rank)
  {
    CommunityLevelConfig[] levels = this.communityLevels;
    if ((levels != null) && (levels.length != 0))
    {
      int k = levels.length;
      int i = 0;
      while (i < k)
      {
        CommunityLevelConfig entry = levels[i];
        if (entry.rank == rank) {
          // The first entry with a matching rank wins; an unknown rank gives "".
          return entry.photoFrame;
        }
        i += 1;
      }
    }
    return "";
  }
  
  public int getFirstFriendLevel()
  {
    FriendLevelConfig[] levels = this.friendLevels;
    if ((levels == null) || (levels.length == 0)) {
      return 0;
    }
    // Returns the level of the first entry in server order, not the smallest level.
    return levels[0].level;
  }
  
  /**
   * Unlike getFriendBadge the loop does not stop at a match, so the last config with that level
   * wins. Returns 0 when none matches.
   */
  public int getFriendColor(int level)
  {
    int color = 0;
    FriendLevelConfig[] levels = this.friendLevels;
    if ((levels != null) && (levels.length != 0))
    {
      int k = levels.length;
      int i = 0;
      while (i < k)
      {
        FriendLevelConfig entry = levels[i];
        if (entry.level == level)
        {
          // A match never yields 0, since a stored 0 has alpha 0 and becomes opaque black
          // 0xFF000000, so 0 from this method means no match.
          color = entry.color;
          // Colors given without alpha are made fully opaque
          if (Color.alpha(color) == 0) {
            // Subtracting 16777216 (0x01000000) from a value whose top byte is 0 wraps the top
            // byte to 0xFF; for example 0x00336699 becomes 0xFF336699.
            color -= 16777216;
          }
        }
        i += 1;
      }
    }
    return color;
  }
  
  /**
   * Returns the badge picture of the first config with that level, or "" when none matches.
   */
  public String getFriendBadge(int level)
  {
    FriendLevelConfig[] levels = this.friendLevels;
    if ((levels != null) && (levels.length != 0))
    {
      int k = levels.length;
      int i = 0;
      while (i < k)
      {
        FriendLevelConfig entry = levels[i];
        if (entry.level == level) {
          return entry.badge;
        }
        i += 1;
      }
    }
    return "";
  }
  
  public int getFriendTextColor(int level)
  {
    // As in getFriendColor, later matches overwrite earlier ones, so the last entry with that
    // level supplies the text color, and 0 comes back only when none matches.
    int color = 0;
    FriendLevelConfig[] levels = this.friendLevels;
    if ((levels != null) && (levels.length != 0))
    {
      int k = levels.length;
      int i = 0;
      while (i < k)
      {
        FriendLevelConfig entry = levels[i];
        if (entry.level == level)
        {
          color = entry.textColor;
          // Colors given without alpha are made fully opaque
          if (Color.alpha(color) == 0) {
            color -= 16777216;
          }
        }
        i += 1;
      }
    }
    return color;
  }
  
  public boolean isLoaded()
  {
    return this.loaded;
  }
}
