/*
 * After the images are uploaded, records the reply content on the send view and sends the reply
 * for its target with the text and image list.
 */
package com.netease.eplay;

import com.netease.eplay.content.GlobalReplyContent;

import java.util.ArrayList;

class ReplySendUploadCallback implements UploadResultListener {
    final GlobalReplySendView owner;
    final String text;

    ReplySendUploadCallback(GlobalReplySendView owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onUploaded(ArrayList images) {
        owner.content = new GlobalReplyContent(text, images, owner.targetId);
        owner.sendMessage(new SendReplyRequest(owner.targetId, owner.type, text, images).global());
    }
}
