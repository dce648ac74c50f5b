/*
 * When the device image dialog closes, reads its results and hands the first picked URI to the
 * host. A null or empty result changes nothing.
 */
package com.netease.eplay;

import android.content.DialogInterface;
import android.net.Uri;

class PhotoPickDismissListener implements DialogInterface.OnDismissListener {
	PhotoPickDismissListener(PhotoPickClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onDismiss(DialogInterface v) {
		// The list set before showing is replaced by whatever the dialog reports.
		parent.selectedPhotos = parent.host.imageSelectDialog.getResultList();
		if (parent.selectedPhotos == null || parent.selectedPhotos.size() == 0)
			return;
		Uri uri = (Uri)parent.selectedPhotos.get(0);
		parent.host.handleImagePicked(uri);
	}
	
	final PhotoPickClickListener parent;
}
