/*
 * After the image dialog closes, adopts the bitmap it produced as the pending avatar: the bitmap
 * is stored in the sink, recorded on the host and shown in the avatar view.
 */
package com.netease.eplay;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class AvatarDialogDismissListener implements DialogInterface.OnDismissListener {
	AvatarDialogDismissListener(MyInfoEditView host, ImageFile sink) {
		this.host = host;
		this.sink = sink;
	}
	
	@Override
	public void onDismiss(DialogInterface d) {
		Bitmap bitmap = host.imageDialog.getBitmap();
		// A null bitmap leaves the pending image, version and preview unchanged.
		if (bitmap != null) {
			sink.setBitmap(bitmap);
			host.pendingImage = sink;
			// The current time in whole seconds (milliseconds divided by 1000, cast to int)
			// becomes the new avatar version.
			host.avatarVersion = (int)(System.currentTimeMillis() / 1000);
			host.avatarView.setImageBitmap(bitmap);
		}
	}
	
	final MyInfoEditView host;
	final ImageFile sink;
}
