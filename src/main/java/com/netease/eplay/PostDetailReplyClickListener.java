/*
 * Handles a tap on a post's reply control. When isFeatured() is true the user gets a locked toast,
 * and when the current user's send ban is active they get a forbidden toast. Otherwise the reply
 * editor opens for the post's id and type, and any exception thrown while opening it is logged
 * instead of propagating.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.util.StringResources;

class PostDetailReplyClickListener implements View.OnClickListener {

    final PostContentAdapter adapter;
    final PostContent content;

    PostDetailReplyClickListener(PostContentAdapter adapter, PostContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (content.isFeatured()) {
            adapter.host.showToastRes(StringResources.etoast_post_locked);
            return;
        }

        // A forbidUntil of -1 blocks sending outright; otherwise it stays blocked until the
        // current time in seconds passes forbidUntil.
        if (CurrentUser.getInstance().forbidUntil == -1 || System.currentTimeMillis() / 1000 <= CurrentUser.getInstance().forbidUntil) {
            adapter.host.showToastRes(StringResources.etoast_send_post_or_reply_forbid);
            return;
        }

        try {
            CommunityWindow.openReplyEditor(content.id, content.type);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
