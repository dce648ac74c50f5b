package com.netease.eplay.view;

/**
 * Told by MyListView when the list is pulled down to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
