/*
 * Tapping the email row toggles the keyboard: hides it if AppSettings reports it showing,
 * otherwise focuses emailEdit and opens it there.
 */
package com.netease.eplay;

import android.view.View;

class EmailClickListener implements View.OnClickListener {
	final MyInfoEditView owner;

	EmailClickListener(MyInfoEditView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		boolean isKeybroadShowing = AppSettings.getInstance().isKeyboardShowing();
		if (isKeybroadShowing) {
			owner.hideSoftInput();
		} else {
			owner.emailEdit.requestFocus();
			owner.showSoftInput(owner.emailEdit);
		}
	}
}
