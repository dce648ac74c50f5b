package com.netease.eplay;

import java.util.ArrayList;

/**
 * The post types, as the forum's type list (PostType).
 */
public abstract class PostTypeListResponse
  extends PostTagsResponse
{
  public ArrayList types;
}
