/*
 * Opens the reply editor for a post when its reply button is tapped. Two checks can end with a
 * toast instead: a featured post counts as locked, and the user must not be under a posting ban.
 * Failures while opening the editor are logged, not thrown.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.util.StringResources;

class GlobalPostReplyClickListener implements View.OnClickListener {

  final GlobalPostContentAdapter owner;
  final GlobalPostContent content;

  GlobalPostReplyClickListener(GlobalPostContentAdapter owner, GlobalPostContent content) {
    this.owner = owner;
    this.content = content;
  }

  @Override
  public void onClick(View view) {
    if (content.isFeatured()) {
      owner.host.showToastRes(StringResources.etoast_post_locked);
      return;
    }
    // Replying is allowed only once the current time in seconds is past forbidUntil, and never while it is -1
    if (CurrentUser.getInstance().forbidUntil == -1 || System.currentTimeMillis() / 1000 <= CurrentUser.getInstance().forbidUntil) {
      owner.host.showToastRes(StringResources.etoast_send_post_or_reply_forbid);
      return;
    }
    try {
      CommunityWindow.openGlobalReplyEditor(content.id, content.type);
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }
}
