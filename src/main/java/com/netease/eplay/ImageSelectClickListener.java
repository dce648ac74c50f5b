/*
 * Opens the image picker, preloaded with the editor's current selection, when the add-image button
 * is tapped.
 */
package com.netease.eplay;

import android.view.View;

class ImageSelectClickListener implements View.OnClickListener
{
	final PostEditorLayout editor;
	
	ImageSelectClickListener(PostEditorLayout editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void onClick(View v)
	{
		editor.imageSelectDialog.setResultList(editor.selectedImages);
		editor.imageSelectDialog.show();
	}
}
