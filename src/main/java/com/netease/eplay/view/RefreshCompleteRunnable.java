/*
 * Posted work that, when run, asks its MyListView to update its header view.
 */
package com.netease.eplay.view;

/**
 * 刷新满最短时间后收起 MyListView 的头部
 */
class RefreshCompleteRunnable implements Runnable {

    private final MyListView owner;

    RefreshCompleteRunnable(MyListView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateHeaderView();
    }
}
