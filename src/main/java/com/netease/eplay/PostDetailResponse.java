package com.netease.eplay;

import com.netease.eplay.content.PostContent;

import java.util.ArrayList;

/**
 * A post with a page of its replies.
 */
public abstract class PostDetailResponse
  extends ProtocolMessage
{
  public PostContent post;
  public ArrayList replies;
}
