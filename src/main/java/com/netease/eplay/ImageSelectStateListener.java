package com.netease.eplay;

class ImageSelectStateListener implements KeyboardListener
{
	final PostEditorLayout editor;
	
	ImageSelectStateListener(PostEditorLayout editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void onKeyboardChanged(boolean showing, int statusBarHeight)
	{
		// The second value is used as the offset subtracted from the available height.
		editor.adjustImageSize(showing, statusBarHeight);
	}
}
