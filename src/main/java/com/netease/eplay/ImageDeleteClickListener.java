/*
 * Each listener is bound to one fixed slot index, and on click it edits the shared selection list,
 * count and thumbnails of the editor.
 */
package com.netease.eplay;

import android.net.Uri;
import android.view.View;

/**
 * Remove the image at a position and move the following
 * images one position forward
 */
class ImageDeleteClickListener implements View.OnClickListener
{
	final PostEditorLayout editor;
	int position;
	
	ImageDeleteClickListener(PostEditorLayout editor, int position)
	{
		this.editor = editor;
		this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		// The add button is hidden only when the selection is full, so a delete from three images
		// brings it back.
		if (editor.selectedImages.size() == 3)
		{
			editor.addImageButton.setVisibility(View.VISIBLE);
		}
		
		if (position < editor.selectedImages.size())
		{
			editor.selectedImages.remove(position);
			--editor.selectedCount;
			
			// Example: images A, B, C and a delete on slot 0 leave B, C; slots 0 and 1 then show B
			// and C, and slot 2 is cleared below.
			for (int i = position; i < editor.selectedImages.size(); i++)
			{
				String uri = ((Uri)editor.selectedImages.get(i)).toString();
				editor.imageButtons[i].setmImage(uri);
			}
			
			editor.imageButtons[editor.selectedImages.size()].setmImage(null);
			
			editor.updateImageCountText();
		}
		else
		{
			// The index is past the list, so this slot and every later one are just cleared.
			for (int i = position; i < 3; i++)
			{
				editor.imageButtons[i].setmImage(null);
			}
		}
	}
}
