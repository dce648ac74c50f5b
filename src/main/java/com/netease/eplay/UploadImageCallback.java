package com.netease.eplay;

import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

/**
 * Uploads the avatar image, then saves the edited user info with its new URL.
 */
class UploadImageCallback implements ImageUploadListener {
	UploadImageCallback(UserInfoView2 host) {
		this.host = host;
	}
	
	@Override
	public void onFailure(RequestError status) {
		// The loading indicator is dismissed only on failure here.
		host.showRequestError(status, host.getString(StringResources.etoast_upload_image_failed));
		host.dismissLoading();
	}

	@Override
	public void onSuccess(ArrayList list) {
		// Only the first uploaded image is used, and it becomes the avatar URL before the save
		// request is sent.
		ImageInfo imageInfo = (ImageInfo)list.get(0);
		host.editedInfo.avatarUrl = imageInfo.url;
		SaveUserInfoRequest request = new SaveUserInfoRequest(host.editedInfo);
		host.sendRequest(request);
	}
	
	final UserInfoView2 host;
}
