/*
 * Runs when the asset photo selection view closes and acts on its three-way result. Null, meaning
 * the camera was chosen, opens the device image dialog. A non-empty name makes that asset the
 * pending avatar. An empty string changes nothing. Closed views of other types are ignored.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.util.DialogLayoutRes;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.PhotoNames;

import java.util.ArrayList;

class PhotoSelectCallback implements ViewCloseCallback {
	PhotoSelectCallback(PhotoPickClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onViewClosed(View view) {
		if (view instanceof PhotoSelectView) {
			PhotoSelectView selectView = (PhotoSelectView)view;
			String selectedPhotoName = selectView.getSelectedPhoto();
			if (selectedPhotoName == null) {
				if (parent.host.imageSelectDialog == null) {
					parent.host.imageSelectDialog = new ImageSelectDialog(parent.host.getContext(), DialogLayoutRes.dialog_image_preview, 1);
					// This nested listener stays attached to the reused dialog for later openings
					// from either route.
					parent.host.imageSelectDialog.setOnDismissListener(new NestedPhotoDismissListener(this));
					if (DeviceUtil.isLandscape(parent.host.getContext())) 
						parent.host.imageSelectDialog.setColumnCount(5);
				}
				parent.selectedPhotos = new ArrayList();
				parent.host.imageSelectDialog.setResultList(parent.selectedPhotos);
				parent.host.imageSelectDialog.show();
			} else if (!selectedPhotoName.isEmpty()) {
				// Storing the parsed index means the next openPhotoSelect, which passes
				// avatarVersion as its start index, opens at this photo.
				parent.host.avatarVersion = PhotoNames.parseIndex(selectedPhotoName);
				parent.host.pendingImage = new AssetImageFile(parent.host.getContext(), selectedPhotoName);
				// Only the preview is loaded here; the asset itself is kept as pendingImage on the
				// host.
				ImageLoader.load(16, AssetPhotos.toAssetPath(selectedPhotoName), parent.host.avatarView);
			}
		}
	}

	final PhotoPickClickListener parent;
}
