package com.netease.eplay;

/**
 * Base of every parsed server message. Subclasses parse the JSON payload in their constructor and
 * log a JSONException instead of throwing it, so fields may be left at their defaults. getType()
 * reports the wire type.
 */
public abstract class ProtocolMessage
{
  private String data;
  private int sequence;
  
  // Builds the message object for a received message type; null for unknown types.
  public static ProtocolMessage create(int type, int sequence, String paramString)
  {
    ProtocolMessage localProtocolMessage;
    // The type picks the class. Types 28 and 31 both build a FriendInfoMessage, whose getType()
    // returns 31. So getType() need not equal the type dispatched on.
    switch (type)
    {
    case 10: 
      localProtocolMessage = new LoginMessage(paramString);
      break;
    case 11: 
      localProtocolMessage = new RetCodeMessage(paramString);
      break;
    case 12: 
      localProtocolMessage = new PostSendMessage(paramString);
      break;
    case 13: 
      localProtocolMessage = new PostTypePageMessage(paramString);
      break;
    case 14: 
      localProtocolMessage = new ReplySendMessage(paramString);
      break;
    case 15: 
      localProtocolMessage = new PostDetailMessage(paramString);
      break;
    case 16: 
      localProtocolMessage = new PostLikeMessage(paramString);
      break;
    case 17: 
      localProtocolMessage = new ReplyLikeMessage(paramString);
      break;
    case 18: 
      localProtocolMessage = new UserProfileMessage(paramString);
      break;
    case 19: 
      localProtocolMessage = new DiscussMessage(paramString);
      break;
    case 20: 
      localProtocolMessage = new UserLikeListMessage(paramString);
      break;
    case 21: 
      localProtocolMessage = new RelationActionResultMessage(paramString);
      break;
    case 22: 
      localProtocolMessage = new IncomingFriendRequestMessage(paramString);
      break;
    case 23: 
      localProtocolMessage = new AcceptFriendResultMessage(paramString);
      break;
    case 24: 
      localProtocolMessage = new IncomingFriendMessage(paramString);
      break;
    case 27: 
      localProtocolMessage = new SendFriendResultMessage(paramString);
      break;
    case 28: 
      localProtocolMessage = new FriendInfoMessage(paramString);
      break;
    case 29: 
      localProtocolMessage = new RecommendFriendListMessage(paramString);
      break;
    case 30: 
      localProtocolMessage = new FriendListMessage(paramString);
      break;
    case 31: 
      localProtocolMessage = new FriendInfoMessage(paramString);
      break;
    case 33: 
      localProtocolMessage = new RefinedPostListMessage(paramString);
      break;
    case 34: 
      localProtocolMessage = new RefinedCountMessage(paramString);
      break;
    case 35: 
      localProtocolMessage = new FriendIdListMessage(paramString);
      break;
    case 36: 
      localProtocolMessage = new UserInfoResultMessage(paramString);
      break;
    case 37: 
      localProtocolMessage = new LikeUserMessage(paramString);
      break;
    case 38: 
      localProtocolMessage = new StatusMessage(paramString);
      break;
    case 40: 
      localProtocolMessage = new PostCountMessage(paramString);
      break;
    case 41: 
      localProtocolMessage = new PostListMessage(paramString);
      break;
    case 42: 
      localProtocolMessage = new StringIdMessage(paramString);
      break;
    case 43: 
      localProtocolMessage = new IdResultMessage(paramString);
      break;
    case 39: 
    case 44: 
      localProtocolMessage = new RetCodeMessage(paramString);
      break;
    case 45: 
      localProtocolMessage = new CommunityRankListMessage(paramString);
      break;
    case 46: 
      localProtocolMessage = new LevelConfigListMessage(paramString);
      break;
    case 47: 
      localProtocolMessage = new PostTypeListMessage(paramString);
      break;
    case 71: 
      localProtocolMessage = new NewsCountMessage(paramString);
      break;
    case 93: 
      localProtocolMessage = new MyRankMessage(paramString);
      break;
    case 94: 
      localProtocolMessage = new WholeRankMessage(paramString);
      break;
    case 95: 
      localProtocolMessage = new SetRankScoreMessage(paramString);
      break;
    case 97: 
      localProtocolMessage = new SaveDataMessage(paramString);
      break;
    case 98: 
      localProtocolMessage = new RestoreDataMessage(paramString);
      break;
    case 99: 
      localProtocolMessage = new NewsListMessage(paramString);
      break;
    case 100: 
      localProtocolMessage = new SetSelfInfoMessage(paramString);
      break;
    case 101: 
      localProtocolMessage = new UserDetailMessage(paramString);
      break;
    case 501: 
      localProtocolMessage = new GlobalPostSendMessage(paramString);
      break;
    case 502: 
      localProtocolMessage = new GlobalReplySendMessage(paramString);
      break;
    case 503: 
      localProtocolMessage = new GlobalPostListMessage(paramString);
      break;
    case 504: 
      localProtocolMessage = new ThemeDetailMessage(paramString);
      break;
    case 505: 
      localProtocolMessage = new ResultMessage(paramString);
      break;
    case 506: 
      localProtocolMessage = new ThemeTypeListMessage(paramString);
      break;
    case 508: 
      localProtocolMessage = new ThemeCountMessage(paramString);
      break;
    case 509: 
      localProtocolMessage = new GlobalDeleteMessage(paramString);
      break;
    case 519: 
      localProtocolMessage = new UserInfoMessage(paramString);
      break;
    case 999: 
      localProtocolMessage = new ErrorMessage(paramString);
      break;
    case 1000: 
      localProtocolMessage = new SessionKeyMessage(paramString);
      break;
    // Any type not listed, such as 25, 26 or 507, yields null, and callers have to handle that.
    default: 
      localProtocolMessage = null;
      break;
    }
    // Sequence and raw payload are attached after construction, so they are unset while the
    // subclass constructor runs. The raw text is kept even when the subclass failed to parse it.
    if (localProtocolMessage != null)
    {
      localProtocolMessage.sequence = sequence;
      localProtocolMessage.data = paramString;
    }
    return localProtocolMessage;
  }
  
  /**
   * Default for non-error messages. ErrorMessage overrides this and getMsgId with values from its
   * payload.
   */
  public int getErrorId()
  {
    return 0;
  }
  
  /**
   * The unparsed JSON text passed to create().
   */
  public String getData()
  {
    return this.data;
  }
  
  public int getMsgId()
  {
    return 0;
  }
  
  /**
   * The request's sequence that a reply echoes; 0 for a push.
   */
  public int getSequence()
  {
    return this.sequence;
  }
  
  /**
   * Each subclass returns the number that create() maps to it. FriendInfoMessage also serves 28.
   */
  public abstract int getType();
  
  public boolean isError()
  {
    return false;
  }
}
