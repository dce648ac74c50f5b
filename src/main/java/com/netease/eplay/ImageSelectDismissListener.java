/*
 * Copies the picker's result into the editor when the dialog closes, then redraws the three slots
 * and the count text from it.
 */
package com.netease.eplay;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

/**
 * Changes the selected images.
 */
class ImageSelectDismissListener implements DialogInterface.OnDismissListener
{
	final PostEditorLayout editor;
	
	ImageSelectDismissListener(PostEditorLayout editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		editor.selectedImages = editor.imageSelectDialog.getResultList();
		// Only three slots exist, so the count is capped: a result of 5 images fills 3 slots.
		if (editor.selectedImages.size() > 3)
		{
			editor.selectedCount = 3;
		}
		else
		{
			editor.selectedCount = editor.selectedImages.size();
		}
		
		for (int i = 0; i < editor.selectedCount; i++)
		{
			String uri = ((Uri)editor.selectedImages.get(i)).toString();
			editor.imageButtons[i].setmImage(uri);
		}
		
		// Slots past the count are cleared so thumbnails from an earlier, larger selection do not
		// stay.
		for (int i = editor.selectedCount; i < 3; i++)
		{
			editor.imageButtons[i].setmImage(null);
		}
		
		// Hides the add button once all three slots are filled; ImageDeleteClickListener is what
		// shows it again.
		if (editor.selectedCount == 3)
		{
			editor.addImageButton.setVisibility(View.GONE);
		}
		
		editor.updateImageCountText();
	}
}
