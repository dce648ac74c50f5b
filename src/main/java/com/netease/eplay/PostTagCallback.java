package com.netease.eplay;

/**
 * Told which post type was chosen in the type popup.
 */
interface PostTagCallback {
	void onSubmit(int typeId, String typeName);
}
