/*
 * Retry handler for the game user info view: it resends the same GameUserInfoRequest, built from
 * the view's game id and user id.
 */
package com.netease.eplay;

import android.view.View;

class GameUserInfoRetryClickListener implements View.OnClickListener {
    final GameUserInfoView owner;

    GameUserInfoRetryClickListener(GameUserInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.sendMessage(new GameUserInfoRequest(owner.gameInfo.gameId, owner.userId));
    }
}
