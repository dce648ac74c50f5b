/*
 * Shows another user's profile as seen from a given game, using UserInfoView's shared profile
 * layout. The constructor inflates the layout, binds the base views, shows a delayed loading state
 * and requests the user's info right away. A type-519 reply stores the info and rebinds the view.
 * A receive or send failure of that type shows a retry view that resends the same request. The
 * add-friend button keeps the base behavior only for the current game.
 */
package com.netease.eplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.content.GameInfo;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

public class GameUserInfoView extends UserInfoView {
    private ImageView avatarView;
    private TextView fromGameView;
    private TextView gameNameView;

    //传入参数
    int userId;
    GameInfo gameInfo;

    public GameUserInfoView(Context context, ContentTarget target, int userId, GameInfo gameInfo) {
        super(context, target, false, true);
        this.userId = userId;
        this.gameInfo = gameInfo;

        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated into this view itself; bindViews runs on that tree so the base class has its
        // views before the request below is sent.
        View view = LayoutInflater.from(context).inflate(LayoutResources.eplay_l_global_user_info, this);
        super.bindViews(view);

        avatarView = (ImageView) view.findViewById(IdResources.imageView5);
        fromGameView = (TextView) view.findViewById(IdResources.textView12);
        gameNameView = (TextView) view.findViewById(IdResources.textView13);

        // The game-name row is clickable only when the game's URL can be opened.
        if (gameInfo.canOpenUrl())
            view.findViewById(IdResources.layout2).setOnClickListener(new OpenGameClickListener(this));

        showLoadingDelayed();
        sendMessage(new GameUserInfoRequest(gameInfo.gameId, userId));
    }

    @Override
    public void OnMessageReceived(int type, ProtocolMessage message) {
        super.OnMessageReceived(type, message);
        switch (type) {
            case 519:
                UserInfo info = ((UserInfoMessage) message).userInfo;
                // A reply with null user info is ignored, and the previous data stays on screen.
                if (info != null) {
                    userInfo = info;
                    // The global current-user info is replaced only when the profile belongs to
                    // the game running now; profiles from other games stay local to this view.
                    if (this.gameInfo.isCurrentGame())
                        CurrentUser.setUserInfo(info);
                    bindUserInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnMessageRecvFailed(PendingMessage message, ErrorInfo ex) {
        super.OnMessageRecvFailed(message, ex);

        switch (message.getType()) {
            case 519:
                // Receive and send failures of the user info request both lead to the same retry
                // view.
                showLoadFailed(new GameUserInfoRetryClickListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void OnMessageSendFailed(PendingMessage message, SendFailure ex) {
        super.OnMessageSendFailed(message, ex);

        switch (message.getType()) {
            case 519:
                showLoadFailed(new GameUserInfoRetryClickListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindAddFriendButton() {
        // For any other game, the button leads to DownloadGuardClickListener instead of the base
        // add-friend action.
        if (gameInfo.isCurrentGame()) {
            super.bindAddFriendButton();
        } else {
            addFriendView.setOnClickListener(new DownloadGuardClickListener(this));
            setAddFriendDrawable(1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        String title = getString(StringResources.etext_title_global_user_info);
        // The title is set on attach rather than in the constructor, so it is set again each time
        // the view is attached.
        target.setTitle(54, title);
    }

    @Override
    protected void onRefresh() {
        fromGameView.setText(getString(StringResources.etext_user_info_from_game));
        gameNameView.setText(gameInfo.gameName);

        ImageLoader.load(14, gameInfo.gameIcon, avatarView);
    }
}
