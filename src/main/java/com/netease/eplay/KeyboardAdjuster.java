/*
 * Relays each keyboard open or close event, with its height, to MyInfoEditView.adjustForKeyboard.
 */
package com.netease.eplay;

class KeyboardAdjuster implements KeyboardListener {
	final MyInfoEditView owner;

	KeyboardAdjuster(MyInfoEditView owner) {
		this.owner = owner;
	}

	@Override
	public void onKeyboardChanged(boolean isOpened, int keyboardHeight) {
		owner.adjustForKeyboard(isOpened, keyboardHeight);
	}
}
