package com.netease.eplay;

/**
 * Actions of the user menu shown by ActionPopup.
 */
interface PopupCallback {
	void onReport();
	void onRelationAction();
}
