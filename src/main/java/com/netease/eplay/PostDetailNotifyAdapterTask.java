/*
 * Runnable that refreshes the detail view's adapter; PostDetailView queues it after inserting a
 * pending reply.
 */
package com.netease.eplay;

class PostDetailNotifyAdapterTask implements Runnable {
    final PostDetailView detailView;

    PostDetailNotifyAdapterTask(PostDetailView detailView) {
        super();
        this.detailView = detailView;
    }

    public void run()
    {
        detailView.adapter.notifyDataSetChanged();
    }
}
