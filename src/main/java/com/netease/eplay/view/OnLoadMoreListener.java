package com.netease.eplay.view;

/**
 * Told by MyListView when the next page should be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
