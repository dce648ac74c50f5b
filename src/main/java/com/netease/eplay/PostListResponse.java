package com.netease.eplay;

import java.util.ArrayList;

/**
 * A page of posts: a type's list (posts, topPosts, refinedCount) or the refined list (items).
 */
public abstract class PostListResponse
  extends ProtocolMessage
{
  public ArrayList posts;
  public ArrayList topPosts;
  public ArrayList items;
  public int refinedCount;
}
