/*
 * Marks the gallery choice and closes the selection view; getSelectedPhoto then returns the
 * checked grid photo's name or an empty string.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class GalleryClickListener implements OnClickListener {
	GalleryClickListener(PhotoSelectView parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.galleryChosen = true;
		CommunityWindow.goBack();
	}
	
	final PhotoSelectView parent;
}
