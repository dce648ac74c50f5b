/*
 * Finishes a post that has images: once the upload completes, it stores the new content on the
 * send view and sends the post with the chosen type, text and uploaded images.
 */
package com.netease.eplay;

import com.netease.eplay.content.GlobalPostContent;

import java.util.ArrayList;

class PostSendUploadCallback implements UploadResultListener {
    final PostSendCallback owner;
    final int type;
    final String content;

    PostSendUploadCallback(PostSendCallback owner, int type, String content) {
        this.owner = owner;
        this.type = type;
        this.content = content;
    }

    @Override
    public void onUploaded(ArrayList images) {
        owner.owner.content = new GlobalPostContent(type, content, images);
        owner.owner.sendMessage(new SendPostRequest(type, content, images).global());
    }
}
