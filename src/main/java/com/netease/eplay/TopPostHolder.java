package com.netease.eplay;

import android.widget.TextView;

/**
 * Per-row cache of a label view and its time value.
 */
class TopPostHolder {
    final PostTypeAdapter owner;
    TextView label;
    long time;

    TopPostHolder(PostTypeAdapter owner) {
        this.owner = owner;
    }
}
