package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.ReplyNotification;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

/**
 * Opens a preview over item.fromPics, starting at imageIndex. It uses the top Activity (the
 * game's, which the community window is over), not the list's context.
 */
class NewsReplyImageClickListener implements View.OnClickListener {
	final NewsListAdapter adapter;
	final ReplyNotification reply;
	final int imageIndex;

	NewsReplyImageClickListener(NewsListAdapter adapter, ReplyNotification reply, int imageIndex) {
		this.adapter = adapter;
		this.reply = reply;
		this.imageIndex = imageIndex;
	}

	@Override
	public void onClick(View v) {
		ImagePreviewDialog dialog = new ImagePreviewDialog(AppUtils.getTopActivity(),
				DialogLayoutRes.dialog_image_preview, reply.fromPics, imageIndex);
		dialog.show();
	}
}
