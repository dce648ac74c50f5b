package com.netease.eplay;

import android.view.View;

/**
 * Per-row view cache for a divider, with its emphasis flag.
 */
class DividerHolder {
    final PostTypeAdapter owner;
    View itemView;
    boolean selected;

    DividerHolder(PostTypeAdapter owner) {
        this.owner = owner;
    }
}
