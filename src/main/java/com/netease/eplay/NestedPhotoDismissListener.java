/*
 * Handles the dismissal of the device image dialog when the dialog was first created from
 * PhotoSelectCallback. It reaches the click listener and host through that callback, stores the
 * dialog's results, and passes the first URI, if there is one, to handleImagePicked.
 */
package com.netease.eplay;

import android.content.DialogInterface;
import android.net.Uri;

class NestedPhotoDismissListener implements DialogInterface.OnDismissListener {
	NestedPhotoDismissListener(PhotoSelectCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onDismiss(DialogInterface v) {
		parent.parent.selectedPhotos = parent.parent.host.imageSelectDialog.getResultList();
		// A null or empty result list changes nothing.
		if (parent.parent.selectedPhotos == null || parent.parent.selectedPhotos.size() == 0)
			return;
		Uri uri = (Uri)parent.parent.selectedPhotos.get(0);
		parent.parent.host.handleImagePicked(uri);
	}
	
	final PhotoSelectCallback parent;
}
