package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.DialogLayoutRes;

class GlobalPostListImageClickListener implements
		View.OnClickListener {
	final GlobalPostListAdapter adapter;
	final GlobalPostContent post;
	final int imageIndex;

	GlobalPostListImageClickListener(GlobalPostListAdapter adapter, GlobalPostContent post, int imageIndex) {
		this.adapter = adapter;
		this.post = post;
		this.imageIndex = imageIndex;
	}

	@Override
	public void onClick(View v) {
		// The preview gets the post's whole picture list and opens at the clicked index. It uses
		// the top activity, not the clicked view's.
		ImagePreviewDialog previewDialog = 
				new ImagePreviewDialog(AppUtils.getTopActivity(), 
						DialogLayoutRes.dialog_image_preview, 
						post.pictures,
						imageIndex);
		previewDialog.show();
	}
}
