package com.netease.eplay;

/**
 * Actions of the post/reply menu shown by ItemActionPopup.
 */
interface ReplyMenuCallback {
	void onReplyClick();
	void onCopyClick();
	void onReportClick();
	void onDeleteClick();
}
