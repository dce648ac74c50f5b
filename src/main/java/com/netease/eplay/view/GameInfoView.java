/*
 * A TextView that shows a formatted "from game" line for a GameInfo, or hides itself when there is
 * no game name.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.netease.eplay.content.GameInfo;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.StringResources;

/**
 * "来自某游戏"，没有游戏名时隐藏
 */
public class GameInfoView extends TextView {

    public GameInfoView(Context context) {
        super(context);
    }

    public GameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGameInfo(GameInfo gameInfo) {
        if (gameInfo == null || gameInfo.gameName == null || gameInfo.gameName.isEmpty()) {
            // GONE, not INVISIBLE, so the row takes no space; null info, a null name and an empty
            // name are all treated alike.
            setVisibility(View.GONE);
            return;
        }
        // This is needed because a view hidden by an earlier call would otherwise stay hidden.
        setVisibility(View.VISIBLE);
        setText(String.format(AppUtils.getString(StringResources.etext_post_from), gameInfo.gameName));
    }
}
