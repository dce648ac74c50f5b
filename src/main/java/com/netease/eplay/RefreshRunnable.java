package com.netease.eplay;

class RefreshRunnable implements Runnable {
    final PostDetailView detailView;

    RefreshRunnable(PostDetailView detailView) {
        super();
        this.detailView = detailView;
    }

    public void run()
    {
        // Refreshes the list after a pending reply has been merged.
        detailView.adapter.notifyDataSetChanged();
    }
}
