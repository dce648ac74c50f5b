/*
 * Carries out the action-popup choices for one tapped row: reply, copy, report and delete go to
 * either the post or the captured reply, depending on isPost. The reply is null exactly when
 * isPost is true, so every branch reads it only in the reply case.
 */
package com.netease.eplay;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.util.ClipboardHelper;
import com.netease.eplay.util.ReportHelper;

class PostDetailReplyMenuCallback implements ReplyMenuCallback {
    final PostDetailItemClickListener outer;
    final boolean isPost;
    final ReplyContent reply;
    final boolean canDelete;

    PostDetailReplyMenuCallback(PostDetailItemClickListener outer, boolean isPost, ReplyContent reply, boolean canDelete) {
        super();
        this.outer = outer;
        this.isPost = isPost;
        this.reply = reply;
        this.canDelete = canDelete;
    }

    public void onReplyClick()
    {
        if(isPost)
            outer.detailView.handleReplyAction(outer.detailView.post.id, outer.detailView.post.type);
        else
            outer.detailView.handleReplyAction(reply.id, outer.detailView.post.type);
    }

    public void onCopyClick()
    {
        if(isPost)
            ClipboardHelper.copyText(outer.detailView.getContext(), outer.detailView.post.content);
        else
            ClipboardHelper.copyText(outer.detailView.getContext(), reply.content);
    }

    public void onReportClick()
    {
        // Report passes 0 for the post and 1 for a reply, together with that item's id.
        if(isPost)
            ReportHelper.report(outer.detailView.getContext(), 0, outer.detailView.post.id, false);
        else
            ReportHelper.report(outer.detailView.getContext(), 1, reply.id, false);
    }

    public void onDeleteClick()
    {
        // Delete is sent only when the listener judged the item to be the user's own; otherwise
        // the click does nothing.
        if(canDelete)
        {
            if(isPost)
                outer.detailView.sendMessage(new DeleteContentRequest(outer.detailView.post.id));
            else
                outer.detailView.sendMessage(new DeleteContentRequest(reply.id));
        }
    }
}
