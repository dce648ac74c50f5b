/*
 * After a reply's images upload, records the reply with the uploaded list on the view and sends it
 * to targetId with the view's thread type and the text captured before the upload.
 */
package com.netease.eplay;

import com.netease.eplay.content.ReplyContent;

import java.util.ArrayList;

class ReplyEditUploadCallback implements UploadResultListener {
	ReplyEditUploadCallback(ReplyEditView owner, String text) {
		this.owner = owner;
		this.text = text;
	}
	
	@Override
	public void onUploaded(ArrayList v) {
		owner.replyContent = new ReplyContent(text, v, owner.targetId);
		SendReplyRequest message = new SendReplyRequest(owner.targetId, owner.threadType, text, v);
		owner.sendMessage(message);
	}

	final ReplyEditView owner;
	final String text;
}
