/*
 * Relays an image upload's outcome for an editor: success hands the uploaded list to the caller's
 * result listener, and failure shows an error toast.
 */
package com.netease.eplay;

import java.util.ArrayList;

import com.netease.eplay.util.StringResources;

class EditorUploadListener implements UploadListener
{
	final PostEditorLayout editor;
	final UploadResultListener listener;
	
	EditorUploadListener(PostEditorLayout editor, UploadResultListener listener)
	{
		this.editor = editor;
		this.listener = listener;
	}
	
	@Override
	public void onUploadSuccess(ArrayList images)
	{
		// A null result listener makes success a no-op.
		if (listener != null)
		{
			listener.onUploaded(images);
		}
	}
	
	@Override
	public void onUploadFailed(UploadError error)
	{
		// Upload image failed
		int resId = StringResources.etoast_upload_image_failed;
		// The toast adds the error's detail when it has one; hideStateViews then removes whichever
		// state view is up.
		editor.showErrorWithDetail(error, editor.getString(resId));
		editor.hideStateViews();
	}
}
