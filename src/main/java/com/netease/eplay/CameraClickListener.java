/*
 * Records that the camera option was chosen and closes the photo selection view, so the close
 * callback gets null from getSelectedPhoto.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class CameraClickListener implements OnClickListener {
	CameraClickListener(PhotoSelectView parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.cameraChosen = true;
		CommunityWindow.goBack();
	}
	
	final PhotoSelectView parent;
}
