/*
 * Carries out the popup menu actions for one list item, which is either the post itself or a
 * single reply, as chosen by isPost. Copy, delete, reply and report each take the post's text or
 * id, or the reply's, from that choice. Every request goes through the owning view, which handles
 * the later server responses.
 */
package com.netease.eplay;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.util.ClipboardHelper;
import com.netease.eplay.util.ReportHelper;

class GlobalPostReplyMenuCallback implements ReplyMenuCallback {

	final boolean isPost;
	final ReplyContent reply;
	final boolean canDelete;
	final GlobalPostItemClickListener outer;
	
	GlobalPostReplyMenuCallback(GlobalPostItemClickListener listener,
			boolean isPost, ReplyContent reply,
			boolean canDelete) {
		outer = listener;
		this.isPost = isPost;
		this.reply = reply;
		this.canDelete = canDelete;
	}

	@Override
	public void onCopyClick() {
		if (isPost) {
			ClipboardHelper.copyText(outer.owner.getContext(), outer.owner.postContent.content);
		} else {
			ClipboardHelper.copyText(outer.owner.getContext(), reply.content);
		}
	}

	@Override
	public void onDeleteClick() {
		// Delete does nothing when canDelete is false; the result comes back to the view as a type
		// 509 message.
		if (canDelete) {
			if (isPost) {
				outer.owner.sendMessage(new DeleteContentRequest(outer.owner.postContent.id).global());
			} else {
				outer.owner.sendMessage(new DeleteContentRequest(reply.id).global());
			}
		}
	}

	@Override
	public void onReplyClick() {
		if (isPost) {
			outer.owner.openReplyEditor(outer.owner.postContent.id, outer.owner.postContent.type);
		} else {
			// A reply to a reply still passes the post's type as the target type.
			outer.owner.openReplyEditor(reply.id, outer.owner.postContent.type);
		}
	}

	@Override
	public void onReportClick() {
		if (isPost) {
			// The report kind is 0 for the post and 1 for a reply.
			ReportHelper.report(outer.owner.getContext(), 0, outer.owner.postContent.id, true);
		} else {
			ReportHelper.report(outer.owner.getContext(), 1, reply.id, true);
		}
	}

}
