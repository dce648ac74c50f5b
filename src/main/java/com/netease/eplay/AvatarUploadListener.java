/*
 * Handles the result of an avatar upload. On failure it shows an error and hides the state views;
 * on success it puts the uploaded image URL into the edited profile and sends that profile to be
 * saved.
 */
package com.netease.eplay;

import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

class AvatarUploadListener implements UploadListener {
	AvatarUploadListener(MyInfoEditView host) {
		this.host = host;
	}
	
	@Override
	public void onUploadFailed(UploadError status) {
		host.showErrorWithDetail(status, host.getString(StringResources.etoast_upload_image_failed));
		host.hideStateViews();
	}

	@Override
	public void onUploadSuccess(ArrayList list) {
		// The list is expected to hold at least one ImageInfo, and only the first one is used.
		ImageInfo imageInfo = (ImageInfo)list.get(0);
		host.editedInfo.avatarUrl = imageInfo.url;
		SaveUserInfoRequest request = new SaveUserInfoRequest(host.editedInfo);
		host.sendMessage(request);
	}
	
	final MyInfoEditView host;
}
