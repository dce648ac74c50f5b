/*
 * Editor screen for a new post. Sending needs a post type first: when tags are loaded the type
 * popup is shown and its PostSendCallback sends the post; otherwise the tags are requested and
 * arrive as event 506. The send result arrives as event 501. On success the kept content gets its
 * server id and times, the post list cache is invalidated, the content is saved and posted is set,
 * so isSubmitted reports true.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.View;

import com.netease.eplay.content.GlobalPostContent;
import com.netease.eplay.content.ListContent;
import com.netease.eplay.content.PlainListContent;
import com.netease.eplay.util.StringResources;

import java.util.ArrayList;

/**
 * 发帖界面
 */
public class GlobalPostSendView extends PostEditorLayout {
    GlobalPostContent content;

    /**
     * Post types offered in the popup; null until loaded when the constructor was given none.
     */
    private ArrayList tags;

    private PostTypePopup typePicker;

    /**
     * Becomes true only after a successful send result and is returned by isSubmitted.
     */
    private boolean posted;

    public GlobalPostSendView(Context context, ContentTarget target, ArrayList tags) {
        super(context);

        this.target = target;
        this.tags = tags;
        this.posted = false;

        initViews(context);
    }

    @Override
    public void OnMessageReceived(int sourceId, ProtocolMessage msgObj) {
        super.OnMessageReceived(sourceId, msgObj);

        switch (sourceId) {
            case 501: {
                GlobalPostSendMessage retMsg = (GlobalPostSendMessage) msgObj;
                // A non-zero ret shows nothing and leaves posted false.
                if (retMsg.ret == 0) {
                    if (content != null) {
                        content.refreshPostTime();
                        // A new post starts with its reply time equal to its post time.
                        content.replyTime = content.postTime;
                        content.id = retMsg.themeId;
                        content.gameInfo = retMsg.gameInfo;
                        PostListCache.invalidate();
                        SendRateLimiter.save(content);
                        showToastRes(StringResources.etoast_send_post_success);
                        posted = true;

                        View view = CommunityWindow.getTopView();
                        if (view instanceof PostDetailView || view instanceof GlobalPostListView) {
                            // 当前页为帖子详情或帖子列表时直接关闭本页面
                            retryLater();
                        } else {
                            AppSettings.getInstance().setMainTab(2);
                        }
                    } else {
                        showToastRes(StringResources.etoast_send_post_failed);
                    }
                }
                break;
            }
            case 506: {
                // A null or empty list is ignored, which keeps any tags loaded before.
                ArrayList sentTags = ((ThemeTypeListMessage) msgObj).themeTypes;
                if (sentTags != null && sentTags.size() != 0) {
                    tags = sentTags;
                    typePicker.setTags(tags);
                }
                break;
            }
        }
    }

    @Override
    protected void submit(String text, ArrayList images) {
        // Only saves the draft text and images; sending goes through sendContent.
        SendRateLimiter.save(new PlainListContent(images, text));
    }

    @Override
    protected int getMaxContentSize() {
        return 500;
    }

    @Override
    protected int getMinContentSize() {
        return 4;
    }

    @Override
    protected ListContent getUnsentContent() {
        return SendRateLimiter.getUnsent();
    }

    @Override
    protected void sendContent() {
        // Null and empty tags show different toasts, but both request the tags again; the user has
        // to press send once more after the tags arrive.
        if (tags == null) {
            showToastRes(StringResources.etoast_send_post_null_type);
            sendMessage(new GlobalPostTagsRequest());
        } else if (tags.isEmpty()) {
            showToastRes(StringResources.etoast_send_post_empty_type);
            sendMessage(new GlobalPostTagsRequest());
        } else {
            showTypePopup(typePicker);
        }
    }

    @Override
    protected void onViewAttached() {
        String title = getString(StringResources.etext_title_send_post);
        target.setTitle(52, title);
    }

    @Override
    protected boolean isPostMode() {
        return true;
    }

    @Override
    protected boolean isSubmitted() {
        return posted;
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        typePicker = new PostTypePopup(context);
        typePicker.setCallback(new PostSendCallback(this));
        // tags is assigned in the constructor before this runs, so a list passed in skips the
        // request.
        if (tags == null) {
            sendMessage(new GlobalPostTagsRequest());
        } else {
            typePicker.setTags(tags);
        }
    }
}
