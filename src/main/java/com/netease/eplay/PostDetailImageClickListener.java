/*
 * Each picture cell gets its own listener holding the post and the tapped index; a tap builds the
 * preview dialog on the top Activity and shows it at once.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

/**
 * Opens the preview of all the post's pictures, starting at the one tapped.
 */
class PostDetailImageClickListener implements View.OnClickListener {

    final PostContentAdapter adapter;
    final PostContent content;
    final int imageIndex;

    PostDetailImageClickListener(PostContentAdapter adapter, PostContent content, int imageIndex) {
        this.adapter = adapter;
        this.content = content;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(View v) {
        // content.pictures is read at tap time, so the preview shows the list as it is then, not
        // as it was when the cell was bound.
        ImagePreviewDialog dialog = new ImagePreviewDialog(AppUtils.getTopActivity(), DialogLayoutRes.dialog_image_preview, content.pictures, imageIndex);
        dialog.show();
    }
}
