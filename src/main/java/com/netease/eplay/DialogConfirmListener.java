package com.netease.eplay;

/**
 * Told when the prompt of a PromptDialog is confirmed.
 */
interface DialogConfirmListener {
	void onConfirm();
}
