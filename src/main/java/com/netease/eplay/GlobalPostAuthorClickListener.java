/*
 * Opens a profile page when a post's or reply's author avatar or name is tapped, using the uid and
 * game info copied from the content when the listener is built. The current user's own uid goes to
 * their own page instead, and any exception raised while opening a page is logged rather than
 * thrown.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.GameInfo;
import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.GlobalReplyContent;

class GlobalPostAuthorClickListener implements View.OnClickListener {

  final GlobalPostView owner;
  int uid;
  private GameInfo gameInfo;

  GlobalPostAuthorClickListener(GlobalPostView owner, GlobalReplyContent content) {
    this.owner = owner;
    gameInfo = content.gameInfo;
    uid = content.uid;
  }

  GlobalPostAuthorClickListener(GlobalPostView owner, GlobalPostContent content) {
    this.owner = owner;
    gameInfo = content.gameInfo;
    uid = content.uid;
  }

  @Override
  public void onClick(View v) {
    try {
      if (CurrentUser.isCurrentUser(uid)) {
        CommunityWindow.openMyPage();
        return;
      }
      CommunityWindow.openGameUserProfile(uid, gameInfo);
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }
}
