/*
 * Editor screen for a reply to the target given by targetId, with type passed through to
 * SendReplyRequest. sendContent either sends the text at once or uploads the images and lets
 * ReplySendUploadCallback send; both paths set content before sending. The result arrives as event
 * 502; on success content gets its id, is saved through PendingReplyStore, and posted is set. A
 * saved draft is restored only for the same targetId.
 */
package com.netease.eplay;

import android.content.Context;

import com.netease.eplay.content.GlobalReplyContent;
import com.netease.eplay.content.ListContent;
import com.netease.eplay.content.TimedListContent;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

/**
 * 回帖页面
 */
public class GlobalReplySendView extends PostEditorLayout {
    GlobalReplyContent content;
    long targetId;
    int type;

    private boolean posted;

    public GlobalReplySendView(Context context, ContentTarget target, long targetId, int type) {
        super(context);

        this.target = target;
        this.targetId = targetId;
        this.type = type;
        this.posted = false;

        super.initViews(context);
    }

    @Override
    public void OnMessageReceived(int sourceId, ProtocolMessage msgObj) {
        super.OnMessageReceived(sourceId, msgObj);

        switch (sourceId) {
            case 502: {
                GlobalReplySendMessage retMsg = (GlobalReplySendMessage) msgObj;
                // A non-zero ret leaves posted false and shows no message.
                if (retMsg.ret == 0) {
                    // content must already be set by sendContent or ReplySendUploadCallback.
                    content.refreshPostTime();
                    content.id = retMsg.id;
                    content.gameInfo = retMsg.gameInfo;
                    PendingReplyStore.save(content);
                    showToastRes(StringResources.etoast_send_reply_success);
                    posted = true;
                    retryLater();
                }
                break;
            }
        }
    }

    @Override
    protected void submit(String text, ArrayList images) {
        // Stores targetId in the draft's first field, which getUnsentContent reads back as
        // timestamp.
        PendingReplyStore.save(new TimedListContent(targetId, images, text));
    }

    @Override
    protected int getMaxContentSize() {
        return 200;
    }

    @Override
    protected int getMinContentSize() {
        return 4;
    }

    @Override
    protected ListContent getUnsentContent() {
        TimedListContent content = PendingReplyStore.getUnsent();
        // No draft, or a draft saved for another target, yields null.
        return (content == null || content.timestamp != targetId) ? null : content;
    }

    @Override
    protected void sendContent() {
        // Sends the reply directly when there is no content. Otherwise images are uploaded first
        // and ReplySendUploadCallback sends it.
        showSendingView();
        String viewContent = getViewContent();
        if (!hasContent()) {
            // Kept before sending so the 502 handler has an object to fill.
            content = new GlobalReplyContent(viewContent, (ArrayList) null, targetId);
            sendMessage(new SendReplyRequest(targetId, type, viewContent, null).global());
        } else {
            uploadImages(new ReplySendUploadCallback(this, viewContent));
        }
    }

    @Override
    protected void onViewAttached() {
        String title = AppUtils.getString(StringResources.etext_title_send_reply);
        target.setTitle(53, title);
    }

    @Override
    protected boolean isPostMode() {
        return false;
    }

    @Override
    protected boolean isSubmitted() {
        return posted;
    }
}
