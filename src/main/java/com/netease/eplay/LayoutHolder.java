/*
 * Per-row cache of a linear layout for the post-type adapter.
 */
package com.netease.eplay;

import android.widget.LinearLayout;

class LayoutHolder {
    final PostTypeAdapter owner;
    LinearLayout layout;

    LayoutHolder(PostTypeAdapter owner) {
        this.owner = owner;
    }
}
