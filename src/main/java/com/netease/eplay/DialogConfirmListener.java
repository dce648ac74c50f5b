package com.netease.eplay;

/**
 * Told when the prompt of a PromptDialog is confirmed.
 */
public interface DialogConfirmListener {
	void onConfirm();
}
