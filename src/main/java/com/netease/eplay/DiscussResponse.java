package com.netease.eplay;

import java.util.ArrayList;

/**
 * A page of a user's posts (PostContent) and replies (ReplyContent).
 */
public abstract class DiscussResponse
  extends ProtocolMessage
{
  public ArrayList contents;
}
