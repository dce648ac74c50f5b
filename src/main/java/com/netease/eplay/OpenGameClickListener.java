/*
 * Opens the game's page in a browser when the game-name row of the game user info view is tapped.
 */
package com.netease.eplay;

import android.view.View;

class OpenGameClickListener implements View.OnClickListener {
    final GameUserInfoView owner;

    OpenGameClickListener(GameUserInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.gameInfo.openBrowser();
    }
}
