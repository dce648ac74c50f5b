/*
 * Sends a post once a post type is picked. Text-only posts go straight to the server; otherwise
 * the images are uploaded first and PostEditUploadCallback sends the post.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;

class PostEditSendCallback implements PostTagCallback {
	PostEditSendCallback(PostEditView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSubmit(int postType, String text) {
		owner.showSendingView();
		// The text argument is replaced by the editor's current content.
		text = owner.getViewContent();
		if (!owner.hasContent()) {
			// Kept on the view so the reply handler can stamp it with the returned id.
			owner.postContent = new PostContent(postType, text, null);
			SendPostRequest message = new SendPostRequest(postType, text, null);
			owner.sendMessage(message);
		} else {
			PostEditUploadCallback uploadCallback = new PostEditUploadCallback(this, postType, text);
			owner.uploadImages(uploadCallback);
		}
	}

	final PostEditView owner;
}
