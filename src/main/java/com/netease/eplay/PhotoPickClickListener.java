/*
 * Starts avatar selection. When bundled asset photos exist, it opens the asset selection view
 * starting at the current avatarVersion; otherwise it opens a device image dialog. Both routes end
 * in the host's pendingImage or in handleImagePicked. Restricted editing only triggers the host's
 * edit check.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.DialogLayoutRes;

import java.util.ArrayList;

class PhotoPickClickListener implements OnClickListener {
	PhotoPickClickListener(MyInfoEditView host, Context context) {
		this.host = host;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		if (AppSettings.getInstance().isEditRestricted()) {
			host.checkEditAllowed();
			return;
		}
		if (AssetPhotos.hasPhotos(context)) {
			try {
				CommunityWindow.openPhotoSelect(host.avatarVersion, new PhotoSelectCallback(this));
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		} else {
			// The dialog is built once per host and then reused. Its dismiss listener is the one
			// set when it was created, either here or in PhotoSelectCallback.
			if (host.imageSelectDialog == null) {
				host.imageSelectDialog = new ImageSelectDialog(host.getContext(), DialogLayoutRes.dialog_image_preview, 1);
				host.imageSelectDialog.setOnDismissListener(new PhotoPickDismissListener(this));
				// In landscape the dialog grid uses 5 columns.
				if (DeviceUtil.isLandscape(host.getContext())) 
					host.imageSelectDialog.setColumnCount(5);
			}
			// A new result list is made for each opening so that photos picked earlier are not
			// reported again.
			selectedPhotos = new ArrayList();
			host.imageSelectDialog.setResultList(selectedPhotos);
			host.imageSelectDialog.show();
		}
	}

	final MyInfoEditView host;
	/**
	 * Shared with the dismiss listeners, which replace it with the dialog's results.
	 */
	ArrayList selectedPhotos;
	final Context context;
}
