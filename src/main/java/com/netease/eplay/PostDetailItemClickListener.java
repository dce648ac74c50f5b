/*
 * Handles taps on the post detail list. It decides whether the tapped row stands for the post or
 * for one reply, and whether deleting it is allowed. It then opens the shared action popup with a
 * callback bound to that choice.
 */
package com.netease.eplay;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.ReplyContent;

class PostDetailItemClickListener implements AdapterView.OnItemClickListener {
    final PostDetailView detailView;

    PostDetailItemClickListener(PostDetailView detailView) {
        super();
        this.detailView = detailView;
    }

	public void onItemClick(final AdapterView parent, View anchor, int position, long id)
    {
                ReplyContent reply = null;
                // Rows up to and including the header count leave reply null, so the tap acts on
                // the post itself.
                if (position > detailView.listView.getHeaderViewsCount())
                    reply = (ReplyContent)parent.getItemAtPosition(position);
                final boolean isPost = reply == null;
                final boolean canDelete = isPost ? detailView.post.isSelfWithoutFlags() : reply.isOwnReply();
                detailView.actionPopup.show(anchor, isPost, canDelete, new PostDetailReplyMenuCallback(this, isPost,reply,canDelete));
	}
}
