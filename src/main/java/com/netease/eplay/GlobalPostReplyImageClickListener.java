/*
 * Shows a preview dialog over the top activity when a reply image is tapped. The dialog holds all
 * of that reply's pictures and starts at the tapped index. The adapter creates a new listener for
 * each image on every reply bind.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.GlobalReplyContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

class GlobalPostReplyImageClickListener implements View.OnClickListener {

  final GlobalPostContentAdapter owner;
  final GlobalReplyContent content;
  final int index;

  GlobalPostReplyImageClickListener(GlobalPostContentAdapter owner, GlobalReplyContent content, int index) {
    this.owner   = owner;
    this.content = content;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    new ImagePreviewDialog(AppUtils.getTopActivity(), DialogLayoutRes.dialog_image_preview, content.pictures, index).show();
  }
}
