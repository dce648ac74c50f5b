package com.netease.eplay.view;

/**
 * Told by LikeView when a like was accepted.
 */
public interface OnLikeSuccessListener {
    void onLikeSuccess();
}
