package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

/**
 * Opens an image preview dialog over the top activity with the post's whole picture list and the
 * slot index, 0 to 2, given at bind time. A new listener is created each time a row is bound.
 */
class RefinedPostListImageClickListener implements View.OnClickListener {
    final RefinedPostListAdapter owner;
    final PostContent content;
    final int position;

    RefinedPostListImageClickListener(RefinedPostListAdapter owner,
                           PostContent content, int position) {
        this.owner = owner;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new ImagePreviewDialog(AppUtils.getTopActivity(),
                DialogLayoutRes.dialog_image_preview,
                this.content.pictures, this.position).show();
    }
}
