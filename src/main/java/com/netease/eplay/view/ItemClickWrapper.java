package com.netease.eplay.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * MyListView 的条目点击，转给调用者设的监听
 */
class ItemClickWrapper implements AdapterView.OnItemClickListener {

    private final MyListView owner;

    ItemClickWrapper(MyListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.onItemClickListener != null) {
            owner.onItemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
