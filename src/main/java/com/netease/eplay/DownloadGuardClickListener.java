/*
 * Handles the add-friend button for a user from another game. It either offers, through a confirm
 * dialog, to open the game's page in a browser, or shows a toast about downloading the game.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.util.DialogLayoutRes;
import com.netease.eplay.util.StringResources;

class DownloadGuardClickListener implements View.OnClickListener {
    final GameUserInfoView owner;

    DownloadGuardClickListener(GameUserInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When the game URL can't be opened, no dialog is shown, only the toast.
        if (owner.gameInfo.canOpenUrl()) {
            PromptDialog dialog = new PromptDialog(owner.getContext(), DialogLayoutRes.dialog_first_login, 5);
            dialog.setConfirmListener(new OpenGameConfirmListener(this));
            dialog.show();
        } else {
            owner.showToastRes(StringResources.etoast_user_info_download_game);
        }
    }
}
