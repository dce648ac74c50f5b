/*
 * Screen for finding a user. The input box and search button send a search through
 * FriendSearchClickListener, and the result arrives as event 36. On that result the input is
 * cleared, then either a blocked tip or the found user's profile opens, depending on whether
 * CurrentUser has that user blocked. The title is set on attach, and the view unregisters from
 * MessageDispatcher on detach.
 */
package com.netease.eplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.netease.eplay.content.UserInfo;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

public class FriendSearchView extends BaseContentView {
    EditText input;
    private ImageButton searchButton;

    int searchType;

    public FriendSearchView(Context context, ContentTarget target) {
        super(context);

        this.target = target;
        // Set before initViews because the hint and input type chosen there depend on it.
        this.searchType = 0;

        initViews(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View friendLayout = inflater.inflate(LayoutResources.eplay_l_friend_search, this);
        input = friendLayout.findViewById(IdResources.editText1);
        searchButton = friendLayout.findViewById(IdResources.button1);
        if (searchType == 0) {
            input.setHint(getString(StringResources.etext_friends_search_hint1));
            // The numeric input type matches the integer parse FriendSearchClickListener does for
            // search type 0.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (searchType == 1) {
            input.setHint(getString(StringResources.etext_friends_search_hint2));
        }

        searchButton.setOnClickListener(new FriendSearchClickListener(this));
    }

    @Override
    public void OnMessageReceived(int sourceId, ProtocolMessage msgObj) {
        super.OnMessageReceived(sourceId, msgObj);

        switch (sourceId) {
            case 36:
                // 清空搜索框
                input.setText("");

                UserInfo userInfo = ((UserInfoResultMessage) msgObj).userInfo;

                // A blocked user gets a tip instead of a profile.
                if (CurrentUser.isBlocked(userInfo.userId)) {
                    CommunityWindow.showBlockedTip();
                } else {
                    CommunityWindow.openUserProfile(userInfo.userId);
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        String title = getString(StringResources.etext_title_friend_search);
        target.setTitle(31, title);

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        MessageDispatcher.getInstance().unregister(this);

        super.onDetachedFromWindow();
    }
}
