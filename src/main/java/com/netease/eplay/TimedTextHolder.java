package com.netease.eplay;

import android.widget.TextView;

/**
 * Per-row cache of a label view and its time value.
 */
class TimedTextHolder {
    final PostTypeAdapter owner;
    TextView label;
    long time;

    TimedTextHolder(PostTypeAdapter owner) {
        this.owner = owner;
    }
}
