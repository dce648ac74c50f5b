package com.netease.eplay;

import android.view.View;

/**
 * Per-row view cache for a type entry, with its selection flag.
 */
class TypeItemHolder {
    final PostTypeAdapter owner;
    View itemView;
    boolean selected;

    TypeItemHolder(PostTypeAdapter owner) {
        this.owner = owner;
    }
}
