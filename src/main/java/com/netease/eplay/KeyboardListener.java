package com.netease.eplay;

/**
 * Told when the soft keyboard over the community window shows or hides; value is its height.
 */
public interface KeyboardListener {
    void onKeyboardChanged(boolean showing, int value);
}
