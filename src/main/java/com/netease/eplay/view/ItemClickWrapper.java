/*
 * Sits between a MyListView and its item taps, reading the list's footer type and listeners
 * directly.
 */
package com.netease.eplay.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * MyListView 的条目点击：footer自己处理，其余转给调用者设的监听
 */
class ItemClickWrapper implements AdapterView.OnItemClickListener {

    private final MyListView owner;

    ItemClickWrapper(MyListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // footer不转给调用者；可点击的footer（暂无更多、加载失败、点击加载）加载下一页
        if (position >= parent.getCount() - owner.getFooterViewsCount()) {
            int type = owner.footType;
            // Any other footer type, or a null loadingListener, makes the tap do nothing.
            if (owner.loadingListener != null && (type == MyListView.FOOT_TYPE_NO_MORE_AT_THIS_MOMENT
                    || type == MyListView.FOOT_TYPE_GET_MORE_FAILED || type == MyListView.FOOT_TYPE_CLICK_GET_MORE)) {
                owner.loadingListener.onLoadMore();
            }
            return;
        }
        // With a null caller listener, item taps do nothing.
        if (owner.onItemClickListener != null) {
            owner.onItemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
