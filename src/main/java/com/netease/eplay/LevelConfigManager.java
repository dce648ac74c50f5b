package com.netease.eplay;

import android.graphics.Color;

import com.netease.eplay.content.CommunityLevelConfig;
import com.netease.eplay.content.FriendLevelConfig;

import java.util.ArrayList;

/**
 * Single shared holder of the level configuration from message 46. A cached copy is used when the
 * request fails to send or to arrive.
 */
public class LevelConfigManager
  implements MessageListener
{
  private static LevelConfigManager instance = new LevelConfigManager();
  private CommunityLevelConfig[] communityLevels;
  private FriendLevelConfig[] friendLevels;
  private boolean loaded;
  
  private LevelConfigManager() {}
  
  public static LevelConfigManager getInstance()
  {
    return instance;
  }
  
  /**
   * Ranks of 2 and above count as high, and getVisibleCommunityLevels returns only those.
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
      LevelConfigListMessage localLevelConfigListMessage = (LevelConfigListMessage)msg;
      // loaded follows WdURLEnableAndroid being 1, not just the arrival of a reply. A reply with 0
      // still installs both arrays while isLoaded() stays false.
      this.loaded = (localLevelConfigListMessage.wdUrlEnable == 1);
      this.communityLevels = localLevelConfigListMessage.rankInfo;
      this.friendLevels = localLevelConfigListMessage.friendshipInfo;
      // Saved so that the failure callbacks below can fall back to this reply.
      ConfigCache.saveLevelConfig(localLevelConfigListMessage);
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
      LevelConfigListMessage localLevelConfigListMessage = ConfigCache.loadLevelConfig();
      // With no cached copy, the previous state is kept unchanged.
      if (localLevelConfigListMessage != null)
      {
        this.loaded = (localLevelConfigListMessage.wdUrlEnable == 1);
        this.communityLevels = localLevelConfigListMessage.rankInfo;
        this.friendLevels = localLevelConfigListMessage.friendshipInfo;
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
      LevelConfigListMessage localLevelConfigListMessage = ConfigCache.loadLevelConfig();
      if (localLevelConfigListMessage != null)
      {
        this.loaded = (localLevelConfigListMessage.wdUrlEnable == 1);
        this.communityLevels = localLevelConfigListMessage.rankInfo;
        this.friendLevels = localLevelConfigListMessage.friendshipInfo;
      }
      break;
    }
    default: 
      break;
    }
  }
  
  /**
   * Clears the same state as resetSynchronized but without the instance lock. None of the other
   * methods take that lock.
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
    // The reply, or a failure, comes back through the three listener callbacks above.
    MessageDispatcher.getInstance().sendMessage(new CommunityConfigRequest(), this);
  }
  
  /**
   * Returns null, not an empty list, when no config is loaded. An empty list means no rank is
   * high.
   */
  public ArrayList getVisibleCommunityLevels()
  {
    // Read once into a local, so a reset during the loop does not change the array being walked.
    CommunityLevelConfig[] arrayOfCommunityLevelConfig = this.communityLevels;
    if ((arrayOfCommunityLevelConfig == null) || (arrayOfCommunityLevelConfig.length == 0)) {
      return null;
    }
    ArrayList localArrayList = new ArrayList();
    int j = arrayOfCommunityLevelConfig.length;
    int i = 0;
    while (i < j)
    {
      CommunityLevelConfig localCommunityLevelConfig = arrayOfCommunityLevelConfig[i];
      if (isHighLevel(localCommunityLevelConfig.rank)) {
        localArrayList.add(localCommunityLevelConfig);
      }
      i += 1;
    }
    return localArrayList;
  }
  
  /**
   * Returns the photoFrame of the first config whose rank matches, or "" when none matches or
   * nothing is loaded.
   */
  public String getPhotoFrame(int rank)
  {
    CommunityLevelConfig[] arrayOfCommunityLevelConfig = this.communityLevels;
    if ((arrayOfCommunityLevelConfig != null) && (arrayOfCommunityLevelConfig.length != 0))
    {
      int k = arrayOfCommunityLevelConfig.length;
      int i = 0;
      while (i < k)
      {
        CommunityLevelConfig localCommunityLevelConfig = arrayOfCommunityLevelConfig[i];
        if (localCommunityLevelConfig.rank == rank) {
          return localCommunityLevelConfig.photoFrame;
        }
        i += 1;
      }
    }
    return "";
  }
  
  /**
   * Takes the first entry in server order. Returns 0 when nothing is loaded.
   */
  public int getFirstFriendLevel()
  {
    FriendLevelConfig[] arrayOfFriendLevelConfig = this.friendLevels;
    if ((arrayOfFriendLevelConfig == null) || (arrayOfFriendLevelConfig.length == 0)) {
      return 0;
    }
    return arrayOfFriendLevelConfig[0].level;
  }
  
  /**
   * Unlike getFriendName the loop does not stop at a match, so the last config with that level
   * wins. Returns 0 when none matches.
   */
  public int getFriendColor(int level)
  {
    int j = 0;
    FriendLevelConfig[] arrayOfFriendLevelConfig = this.friendLevels;
    if ((arrayOfFriendLevelConfig != null) && (arrayOfFriendLevelConfig.length != 0))
    {
      int k = arrayOfFriendLevelConfig.length;
      int i = 0;
      while (i < k)
      {
        FriendLevelConfig localFriendLevelConfig = arrayOfFriendLevelConfig[i];
        if (localFriendLevelConfig.level == level)
        {
          j = localFriendLevelConfig.color;
          // Colors given without alpha are made fully opaque
          if (Color.alpha(j) == 0) {
            // Alpha 0 means the value is below 0x01000000, so subtracting 16777216 sets the top
            // byte to 0xFF. For example, 0x00FF8800 becomes 0xFFFF8800.
            j -= 16777216;
          }
        }
        i += 1;
      }
    }
    return j;
  }
  
  /**
   * Returns the name of the first config with that level, or "" when none matches.
   */
  public String getFriendName(int level)
  {
    FriendLevelConfig[] arrayOfFriendLevelConfig = this.friendLevels;
    if ((arrayOfFriendLevelConfig != null) && (arrayOfFriendLevelConfig.length != 0))
    {
      int k = arrayOfFriendLevelConfig.length;
      int i = 0;
      while (i < k)
      {
        FriendLevelConfig localFriendLevelConfig = arrayOfFriendLevelConfig[i];
        if (localFriendLevelConfig.level == level) {
          return localFriendLevelConfig.name;
        }
        i += 1;
      }
    }
    return "";
  }
  
  /**
   * Same lookup as getFriendColor but for textColor; the last match wins and 0 means none.
   */
  public int getFriendTextColor(int level)
  {
    int j = 0;
    FriendLevelConfig[] arrayOfFriendLevelConfig = this.friendLevels;
    if ((arrayOfFriendLevelConfig != null) && (arrayOfFriendLevelConfig.length != 0))
    {
      int k = arrayOfFriendLevelConfig.length;
      int i = 0;
      while (i < k)
      {
        FriendLevelConfig localFriendLevelConfig = arrayOfFriendLevelConfig[i];
        if (localFriendLevelConfig.level == level)
        {
          j = localFriendLevelConfig.textColor;
          // Colors given without alpha are made fully opaque
          if (Color.alpha(j) == 0) {
            // Same opaque conversion as in getFriendColor.
            j -= 16777216;
          }
        }
        i += 1;
      }
    }
    return j;
  }
  
  /**
   * True only after a config with WdURLEnableAndroid equal to 1 was received or restored from the
   * cache.
   */
  public boolean isLoaded()
  {
    return this.loaded;
  }
}
