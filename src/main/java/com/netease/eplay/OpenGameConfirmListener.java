/*
 * Confirm action of the download guard dialog: opens the owner view's game page in a browser,
 * reaching the owner through the click listener.
 */
package com.netease.eplay;

class OpenGameConfirmListener implements DialogConfirmListener {
    final DownloadGuardClickListener listener;

    OpenGameConfirmListener(DownloadGuardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.owner.gameInfo.openBrowser();
    }
}
