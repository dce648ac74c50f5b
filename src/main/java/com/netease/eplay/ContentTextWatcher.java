/*
 * Keeps the editor's remaining-character counter in step with edits to the content field and shows
 * the new value after each change.
 */
package com.netease.eplay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Update the remain text count number while input.
 */
class ContentTextWatcher implements TextWatcher
{
	final PostEditorLayout editor;
	
	ContentTextWatcher(PostEditorLayout editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Each change swaps before old characters for count new ones, so with 100 left, typing 3
		// over 1 selected character gives 100 - 3 + 1 = 98.
		editor.remainCount = editor.remainCount - count + before;
		
		if (editor.remainCount < 0)	//Never show a negative remain count
		{
			editor.remainCount = 0;
		}
		
		editor.remainCountText.setText(String.valueOf(editor.remainCount));
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
