package com.netease.eplay.view;

/**
 * Told by MyListView when its first item scrolls into or out of sight.
 */
public interface OnFirstItemShowingListener {
    void onFirstItemShown();
    void onFirstItemHidden();
}
