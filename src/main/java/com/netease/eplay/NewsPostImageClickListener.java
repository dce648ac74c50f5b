package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.ReplyNotification;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

/**
 * Opens a preview over item.toPics, starting at imageIndex. It uses the top Activity (the
 * game's, which the community window is over), not the list's context.
 */
class NewsPostImageClickListener implements View.OnClickListener {
	final NewsListAdapter adapter;
	final ReplyNotification post;
	final int imageIndex;

	NewsPostImageClickListener(NewsListAdapter adapter, ReplyNotification post, int imageIndex) {
		this.adapter = adapter;
		this.post = post;
		this.imageIndex = imageIndex;
	}

	@Override
	public void onClick(View v) {
		ImagePreviewDialog dialog = new ImagePreviewDialog(AppUtils.getTopActivity(),
				DialogLayoutRes.dialog_image_preview, post.toPics, imageIndex);
		dialog.show();
	}
}
