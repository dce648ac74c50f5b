package com.netease.eplay;

import java.util.ArrayList;

/**
 * The post types, as the post editor's tags (PostType).
 */
public abstract class PostTagsResponse
  extends ProtocolMessage
{
  public ArrayList tags;
}
