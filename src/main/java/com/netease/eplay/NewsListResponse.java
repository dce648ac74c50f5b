/*
 * Holds the notification list that subclasses like NewsListMessage fill.
 */
package com.netease.eplay;

import java.util.ArrayList;

/**
 * My notifications (ReplyNotification).
 */
public abstract class NewsListResponse
  extends ProtocolMessage
{
  public ArrayList items;
}
