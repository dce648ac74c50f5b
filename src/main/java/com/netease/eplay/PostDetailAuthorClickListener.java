/*
 * Opens the clicked author's page: the user's own page when the author is the current user,
 * otherwise that author's profile; any failure is logged.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;

class PostDetailAuthorClickListener implements View.OnClickListener {
  int uid;
  final PostDetailView owner;
  PostDetailAuthorClickListener(PostDetailView owner, Content content) {
    this.owner = owner;
    uid = content.uid;
  }

  @Override
  public void onClick(View v) {
    try {
      if (CurrentUser.isCurrentUser(uid))
        CommunityWindow.openMyPage();
      else
        CommunityWindow.openUserProfile(uid);
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }
}
