/*
 * Editor for a reply to the item targetId. sendContent sends a text-only reply at once, or uploads
 * the images first through ReplyEditUploadCallback. A reply response with ret 0 stamps the kept
 * replyContent with a time and id, saves it in PendingReplyStore and marks the view as sent.
 * Drafts are saved tagged with targetId, so a draft is offered back only for the same target.
 */
package com.netease.eplay;

import android.content.Context;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.content.TimedListContent;
import com.netease.eplay.content.ListContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

public class ReplyEditView extends PostEditorLayout {
	public ReplyEditView(Context context, ContentTarget target, long id, int type) {
		super(context);
		this.target = target;
		targetId = id;
		threadType = type;
		sent = false;
		// Calls the base initViews directly, since this class adds no view setup of its own.
		super.initViews(context);
	}
	
	@Override
	public void OnMessageReceived(int opcode, ProtocolMessage message) {
		super.OnMessageReceived(opcode, message);
		switch (opcode) {
		default:
			break;
		case 14:
			ReplySendResponse publishResponse = (ReplySendResponse)message;
			// Any other ret leaves the view unchanged and shows no message.
			if (publishResponse.ret == 0) {
				replyContent.refreshPostTime();
				replyContent.id = publishResponse.replyId;
				PendingReplyStore.save(replyContent);
				showToastRes(StringResources.etoast_send_reply_success);
				sent = true;
				retryLater();
			}
			break;
		}
	}
	
	@Override
	protected void submit(String content, ArrayList imageList) {
		// targetId goes in as the first argument; getUnsentContent matches it against the draft's
		// timestamp field.
		TimedListContent ps2sContent = new TimedListContent(targetId, imageList, content);
		PendingReplyStore.save(ps2sContent);
	}
	
	@Override
	protected int getMaxContentSize() {
		return 200;
	}
	
	@Override
	protected int getMinContentSize() {
		return 4;
	}
	
	@Override
	protected ListContent getUnsentContent() {
		TimedListContent listContent = PendingReplyStore.getUnsent();
		// A draft for another target, for example timestamp 42 while targetId is 7, is not
		// restored.
		if (listContent == null || listContent.timestamp != targetId) 
			return null;
		return listContent;
	}

	@Override
	protected void sendContent() {
		showSendingView();
		String content = getViewContent();
		if (!hasContent()) {
			// Kept so the reply handler can stamp it. It must be set before the response arrives,
			// because that handler dereferences it.
			replyContent = new ReplyContent(content, null, targetId);
			SendReplyRequest message = new SendReplyRequest(targetId, threadType, content, null);
			sendMessage(message);		
		} else {
			ReplyEditUploadCallback uploadCallback = new ReplyEditUploadCallback(this, content);
			uploadImages(uploadCallback);
		}
	}

	@Override
	protected void onViewAttached() {
		String title = AppUtils.getString(StringResources.etext_title_send_reply);
		target.setTitle(23, title);
	}

	@Override
	protected boolean isPostMode() {
		return false;
	}
	
	ReplyContent replyContent;
	long targetId;
	int threadType;
	private boolean sent;
	@Override
	protected boolean isSubmitted() {
		return sent;
	}
}
