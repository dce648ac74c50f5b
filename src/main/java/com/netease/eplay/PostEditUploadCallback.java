/*
 * After the post's images upload, records the post with the uploaded list on the view and sends it
 * with the type and text captured before the upload began.
 */
package com.netease.eplay;

import com.netease.eplay.content.PostContent;

import java.util.ArrayList;

class PostEditUploadCallback implements UploadResultListener {
	PostEditUploadCallback(PostEditSendCallback owner, int postType, String text) {
		this.owner = owner;
		this.postType = postType;
		this.text = text;
	}
	
	@Override
	public void onUploaded(ArrayList v) {
		owner.owner.postContent = new PostContent(postType, text, v);
		SendPostRequest message = new SendPostRequest(postType, text, v);
		owner.owner.sendMessage(message);
	}
	
	final PostEditSendCallback owner;
	final int postType;
	final String text;
}
