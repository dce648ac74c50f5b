/*
 * Opens an image preview of one content's picture list, starting at the tapped picture.
 * DiscussAdapter creates one listener per bound picture slot, so content and index match what that
 * slot currently shows.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.Content;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

class DiscussListImageClickListener implements View.OnClickListener {
	final DiscussAdapter adapter;
	final Content content;
	final int index;

	DiscussListImageClickListener(DiscussAdapter adapter, Content content, int index) {
		this.adapter = adapter;
		this.content = content;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built on `AppUtils.getTopActivity()`, not on the clicked view's
		// context.
		ImagePreviewDialog preview = new ImagePreviewDialog(
				AppUtils.getTopActivity(), DialogLayoutRes.dialog_image_preview,
				content.pictures, index);
		preview.show();
	}
}
