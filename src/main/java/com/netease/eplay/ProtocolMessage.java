/*
 * Base of the parsed server messages, and the factory that turns a received type number, sequence
 * and JSON body into the matching subclass. Constructors such as AcceptFriendResultMessage's parse
 * the body and log JSONException instead of throwing it, so create can return an object whose
 * unparsed fields keep their defaults. create then stores the sequence and raw body on the result.
 * The error accessors default to reporting no error, and ErrorMessage overrides them.
 */
package com.netease.eplay;

public abstract class ProtocolMessage
{
  /**
   * The raw JSON body, kept unparsed so getData can hand it back.
   */
  private String data;
  private int sequence;
  
  // Builds the message object for a received message type; null for unknown types.
  public static ProtocolMessage create(int type, int sequence, String body)
  {
    ProtocolMessage message;
    // The type picks the class. Types 28 and 31 both build a FriendInfoMessage, whose getType()
    // returns 31. So getType() need not equal the type dispatched on.
    switch (type)
    {
    case 10: 
      message = new LoginMessage(body);
      break;
    case 11: 
      message = new RetCodeMessage(body);
      break;
    case 12: 
      message = new PostSendMessage(body);
      break;
    case 13: 
      message = new PostTypePageMessage(body);
      break;
    case 14: 
      message = new ReplySendMessage(body);
      break;
    case 15: 
      message = new PostDetailMessage(body);
      break;
    case 16: 
      message = new PostLikeMessage(body);
      break;
    case 17: 
      message = new ReplyLikeMessage(body);
      break;
    case 18: 
      message = new UserProfileMessage(body);
      break;
    case 19: 
      message = new DiscussMessage(body);
      break;
    case 20: 
      message = new UserLikeListMessage(body);
      break;
    case 21: 
      message = new RelationActionResultMessage(body);
      break;
    case 22: 
      message = new IncomingFriendRequestMessage(body);
      break;
    case 23: 
      message = new AcceptFriendResultMessage(body);
      break;
    case 24: 
      message = new IncomingFriendMessage(body);
      break;
    case 27: 
      message = new SendFriendResultMessage(body);
      break;
    case 28: 
      message = new FriendInfoMessage(body);
      break;
    case 29: 
      message = new RecommendFriendListMessage(body);
      break;
    case 30: 
      message = new FriendListMessage(body);
      break;
    case 31: 
      message = new FriendInfoMessage(body);
      break;
    case 33: 
      message = new RefinedPostListMessage(body);
      break;
    case 34: 
      message = new RefinedCountMessage(body);
      break;
    case 35: 
      message = new FriendIdListMessage(body);
      break;
    case 36: 
      message = new UserInfoResultMessage(body);
      break;
    case 37: 
      message = new LikeUserMessage(body);
      break;
    case 38: 
      message = new StatusMessage(body);
      break;
    case 40: 
      message = new PostCountMessage(body);
      break;
    case 41: 
      message = new PostListMessage(body);
      break;
    case 42: 
      message = new StringIdMessage(body);
      break;
    case 43: 
      message = new IdResultMessage(body);
      break;
    // Types 11, 39 and 44 all build a RetCodeMessage, whose getType() reports 11 for each of them.
    case 39: 
    case 44: 
      message = new RetCodeMessage(body);
      break;
    case 45: 
      message = new CommunityRankListMessage(body);
      break;
    case 46: 
      message = new LevelConfigListMessage(body);
      break;
    case 47: 
      message = new PostTypeListMessage(body);
      break;
    case 71: 
      message = new NewsCountMessage(body);
      break;
    case 93: 
      message = new MyRankMessage(body);
      break;
    case 94: 
      message = new WholeRankMessage(body);
      break;
    case 95: 
      message = new SetRankScoreMessage(body);
      break;
    case 97: 
      message = new SaveDataMessage(body);
      break;
    case 98: 
      message = new RestoreDataMessage(body);
      break;
    case 99: 
      message = new NewsListMessage(body);
      break;
    case 100: 
      message = new SetSelfInfoMessage(body);
      break;
    case 101: 
      message = new UserDetailMessage(body);
      break;
    case 501: 
      message = new GlobalPostSendMessage(body);
      break;
    case 502: 
      message = new GlobalReplySendMessage(body);
      break;
    case 503: 
      message = new GlobalPostListMessage(body);
      break;
    case 504: 
      message = new ThemeDetailMessage(body);
      break;
    case 505: 
      message = new ResultMessage(body);
      break;
    case 506: 
      message = new ThemeTypeListMessage(body);
      break;
    case 508: 
      message = new ThemeCountMessage(body);
      break;
    case 509: 
      message = new GlobalDeleteMessage(body);
      break;
    case 519: 
      message = new UserInfoMessage(body);
      break;
    case 999: 
      message = new ErrorMessage(body);
      break;
    case 1000: 
      message = new SessionKeyMessage(body);
      break;
    default: 
      // Unlisted types, such as 25, 26, 32 or 48, produce null and skip the field setup below.
      message = null;
      break;
    }
    // sequence and data are set after the constructor returns, so no subclass constructor can read
    // getSequence or getData.
    if (message != null)
    {
      message.sequence = sequence;
      message.data = body;
    }
    return message;
  }
  
  /**
   * 0 means no error; ErrorMessage overrides this with the server's ErrorID.
   */
  public int getErrorId()
  {
    return 0;
  }
  
  public String getData()
  {
    return this.data;
  }
  
  /**
   * Base default of 0; ErrorMessage overrides this to return the received MsgID.
   */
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
   * The type number the object reports, fixed for each class, which can differ from the type
   * passed to create.
   */
  public abstract int getType();
  
  /**
   * ErrorMessage overrides this, returning true when its errorId is nonzero.
   */
  public boolean isError()
  {
    return false;
  }
}
