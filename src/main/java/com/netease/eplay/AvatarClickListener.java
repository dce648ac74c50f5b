/*
 * Opens an ImagePreviewDialog for the profile card's photo when the avatar is clicked. The dialog
 * gets a one-item list, so start index 0 is its only position.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.util.DialogLayoutRes;

import java.util.ArrayList;

class AvatarClickListener implements View.OnClickListener {
	final UserInfoView host;
	
	AvatarClickListener(UserInfoView v) {
		host = v;
	}
	
	@Override
	public void onClick(View v) {
		ArrayList<String> photos = new ArrayList<String>();
		photos.add(host.userInfo.photo);
		ImagePreviewDialog dialog = new ImagePreviewDialog(host.getContext(), DialogLayoutRes.dialog_image_preview, photos, 0);
		dialog.show();
	}
}
