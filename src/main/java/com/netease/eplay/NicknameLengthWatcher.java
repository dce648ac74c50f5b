/*
 * Remembers the span of every edit in beforeTextChanged so afterTextChanged can undo it. For
 * example, pasting three characters at offset 13 records start 13 and count 3, and deleting 13 to
 * 16 removes the whole paste, not just the excess.
 */
package com.netease.eplay;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.eplay.util.TextLengthCounter;

class NicknameLengthWatcher implements TextWatcher {
	private int beforeStart;
	private int beforeCount;
	final MyInfoEditView owner;

	NicknameLengthWatcher(MyInfoEditView owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// drop the text just entered once the nickname grows past 14
		if (TextLengthCounter.count(s) > 14) {
			s.delete(beforeStart, beforeStart + beforeCount);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		beforeStart = start;
		beforeCount = after;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
