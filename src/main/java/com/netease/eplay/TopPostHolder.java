package com.netease.eplay;

import android.widget.TextView;

/**
 * Per-row cache of a label view and the id of the post it shows.
 */
class TopPostHolder {
    final PostTypeAdapter owner;
    TextView label;
    long postId;

    TopPostHolder(PostTypeAdapter owner) {
        this.owner = owner;
    }
}
