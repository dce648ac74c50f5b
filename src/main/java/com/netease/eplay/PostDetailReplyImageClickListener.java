/*
 * Shows a reply's pictures in a preview dialog when clicked, starting at the picture index fixed
 * when the listener was built.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

class PostDetailReplyImageClickListener implements View.OnClickListener {
  final PostContentAdapter owner;
  final ReplyContent content;
  final int position;
  PostDetailReplyImageClickListener(PostContentAdapter owner, ReplyContent content, int pos) {
    this.owner = owner;
    this.content = content;
    this.position = pos;
  }
  @Override
  public void onClick(View v) {
    // The dialog is attached to whichever activity AppUtils reports as topmost, not to the clicked
    // view's context.
    new ImagePreviewDialog(AppUtils.getTopActivity(), DialogLayoutRes.dialog_image_preview,
          content.pictures, position).show();
  }
}
