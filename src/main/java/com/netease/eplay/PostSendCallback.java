package com.netease.eplay;

import com.netease.eplay.content.GlobalPostContent;

/**
 * Runs once a type is chosen. Without content the post is sent with no images. Otherwise images
 * are uploaded first and PostSendUploadCallback sends it.
 */
class PostSendCallback implements PostTagCallback {
    final GlobalPostSendView owner;

    PostSendCallback(GlobalPostSendView owner) {
        this.owner = owner;
    }

    @Override
    public void onSubmit(int tagNo, String tagText) {
        owner.showSendingView();
        String content = owner.getViewContent();
        if (!owner.hasContent()) {
            // Recorded before sending so the 501 reply can complete it.
            owner.content = new GlobalPostContent(tagNo, content, null);
            owner.sendMessage(new SendPostRequest(tagNo, content, null).global());
        } else {
            owner.uploadImages(new PostSendUploadCallback(this, tagNo, content));
        }
    }
}
