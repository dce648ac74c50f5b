/*
 * Forwards soft keyboard show and hide events to the editor so it can resize its text field and
 * image buttons.
 */
package com.netease.eplay;

class EditorKeyboardListener implements KeyboardListener
{
	final PostEditorLayout editor;
	
	EditorKeyboardListener(PostEditorLayout editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void onKeyboardChanged(boolean showing, int statusBarHeight)
	{
		editor.adjustImageSize(showing, statusBarHeight);
	}
}
