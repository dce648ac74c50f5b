/*
 * Shows a full preview dialog over the top activity when a post image is tapped. The dialog holds
 * all of the post's pictures and starts at the tapped index. The adapter creates a new listener
 * for each image on every bind.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

class GlobalPostImageClickListener implements View.OnClickListener {

  final GlobalPostContentAdapter owner;
  final GlobalPostContent content;
  final int index;

  GlobalPostImageClickListener(GlobalPostContentAdapter owner, GlobalPostContent content, int index) {
    this.owner = owner;
    this.content = content;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    new ImagePreviewDialog(AppUtils.getTopActivity(), DialogLayoutRes.dialog_image_preview, content.pictures, index).show();
  }
}
