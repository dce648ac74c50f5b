/*
 * Profile screen for one user id. It inflates the user-info layout, requests that user's info on
 * creation, and on a type-18 reply stores the user with the gift, friend, visitor and fans counts
 * before calling bindUserInfo. onBindEnd and onUpdateView fill the counters and the intimacy block
 * from those fields. A failed receive or send of the type-18 request shows a failure screen whose
 * retry resends it. The discuss and like panels open lists for the loaded user and do nothing
 * before the reply.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ColorRes;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;
import com.netease.eplay.view.LevelProgressView;
import com.netease.eplay.view.TwoLineTextView;

public class UserProfileView extends UserInfoView {
    private TwoLineTextView discussView;
    private TwoLineTextView likeCountView;
    private TwoLineTextView newsView;
    private ImageView badgeImage;
    private TextView intimateLabel;
    private TextView intimateValue;
    private LevelProgressView levelProgress;
    /**
     * Package-visible so the retry listeners can read it when they resend the request.
     */
    int userId;

    public UserProfileView(Context context,
                         ContentTarget target, int userId) {
        super(context, target, false, false);
        this.userId = userId;
        this.initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).
                inflate(LayoutResources.eplay_l_user_info, this);
        super.bindViews(view);
        this.discussView = (TwoLineTextView) view.findViewById(IdResources.textView8);
        this.likeCountView = (TwoLineTextView) view.findViewById(IdResources.textView9);
        this.newsView = (TwoLineTextView) view.findViewById(IdResources.textView10);
        this.badgeImage = (ImageView) view.findViewById(IdResources.imageView5);
        this.intimateLabel = (TextView) view.findViewById(IdResources.textView12);
        this.intimateValue = (TextView) view.findViewById(IdResources.textView13);
        this.levelProgress = (LevelProgressView) view.findViewById(IdResources.progressbar);
        FrameLayout discussFrame = (FrameLayout) view.findViewById(IdResources.layout5);
        FrameLayout likeFrame = (FrameLayout) view.findViewById(IdResources.layout6);
        // Both panel listeners read userInfo at click time, so they do nothing until a reply has
        // set it.
        discussFrame.setOnClickListener(new DiscussClickListener(this));
        likeFrame.setOnClickListener(new LikeListClickListener(this));
        this.showLoadingDelayed();
        // The user id comes from the constructor, and both retry listeners resend it unchanged.
        this.sendMessage(new UserInfoRequest(this.userId));
    }

    private void updateIntimacy() {
        String label = this.getString(StringResources.etext_user_info_intimate_total);
        // The label is the total-intimacy string followed by giftCount.
        label += String.valueOf(this.giftCount);
        this.intimateLabel.setText(label);
        int percent;
        // The percent is fans per visitor in integer math, multiplied before dividing and clamped
        // to 0 to 100: 3 fans of 8 visitors gives 300 / 8 = 37. With a visitor count of 0 or less
        // it is 100.
        if (this.visitorCount > 0) {
            percent = this.fansCount * 100 / this.visitorCount;
        } else {
            percent = 100;
        }
        if (percent > 100) {
            percent = 100;
        }
        if (percent < 0) {
            percent = 0;
        }
        String percentStr = String.valueOf(percent) + "%";
        // A negative fan count is shown as 0.
        String fansCountStr = this.fansCount >= 0 ?
                String.valueOf(this.fansCount) : String.valueOf(0);
        // When fans exceed visitors, the visitor part shows "--": 12 fans of 8 visitors shows 100%
        // and 12/--.
        String visitorCountStr = this.fansCount > this.visitorCount ?
                "--" : String.valueOf(this.visitorCount);
        String middle = fansCountStr + "/" + visitorCountStr;
        String text = percentStr + "         " + middle;
        this.intimateValue.setText(text);
        // The bar gets friendCount and an unrounded fraction, so 3 of 8 gives 0.375 where the text
        // shows 37%. With 0 visitors the fraction is 1.0, which avoids a division by zero.
        if (this.visitorCount == 0) {
            this.levelProgress.setProgress(this.friendCount, 1.0);
        } else {
            this.levelProgress.setProgress(this.friendCount,
                    this.fansCount * 1.0 / this.visitorCount);
        }
    }

    private void hideIntimacy() {
        this.intimateLabel.setVisibility(GONE);
        this.intimateValue.setVisibility(GONE);
        this.levelProgress.setVisibility(GONE);
    }

    @Override
    public void OnMessageReceived(int type, ProtocolMessage message) {
        super.OnMessageReceived(type, message);
        // Only type-18 replies that carry a user are used; a reply without userInfo changes
        // nothing here.
        if (type == 18) {
            UserInfoResponse response = (UserInfoResponse) message;
            if (response.userInfo != null) {
                this.userInfo = response.userInfo;
                this.giftCount = response.giftCount;
                this.friendCount = response.friendCount;
                this.visitorCount = response.visitorCount;
                this.fansCount = response.fansCount;
                // The fetched user is also passed to CurrentUser.setUserInfo before binding.
                CurrentUser.setUserInfo(this.userInfo);
                this.bindUserInfo();
            }
        }
    }

    @Override
    public void OnMessageRecvFailed(PendingMessage request, ErrorInfo error) {
        super.OnMessageRecvFailed(request, error);
        // Receive and send failures of the info request show the same retry screen; other request
        // types are left to the base class.
        if (request.getType() == 18) {
            this.showLoadFailed(new UserProfileRetryClickListener(this));
        }
    }

    @Override
    public void OnMessageSendFailed(PendingMessage request, SendFailure failure) {
        super.OnMessageSendFailed(request, failure);
        if (request.getType() == 18) {
            this.showLoadFailed(new UserProfileRetryClickListener(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.target.setTitle(41,
                this.getString(StringResources.etext_title_user_info));
    }

    @Override
    protected void onBindEnd() {
        // Expects userInfo to be set, since it reads talkCount and likeCount from it. The news
        // counter gets a dash in one fixed colour, and the badge is hidden.
        this.discussView.setText(String.valueOf(this.userInfo.talkCount),
                this.getString(StringResources.etext_user_info_user_discuss));
        this.likeCountView.setText(String.valueOf(this.userInfo.likeCount),
                this.getString(StringResources.etext_user_info_user_like));
        this.newsView.setTextColor(AppUtils.getColor(ColorRes.eplay_color_3),
                AppUtils.getColor(ColorRes.eplay_color_3));
        this.newsView.setText("-", this.getString(StringResources.etext_user_info_user_news));
        this.badgeImage.setVisibility(GONE);
    }

    @Override
    protected void onUpdateView() {
        // The intimacy block shows only when CurrentUser.isAllowed accepts this user and giftCount
        // is positive; otherwise it is hidden.
        if (CurrentUser.isAllowed(this.userInfo)) {
            if (this.giftCount <= 0) {
                this.hideIntimacy();
            } else {
                this.updateIntimacy();
            }
        } else {
            this.hideIntimacy();
        }
    }
}
