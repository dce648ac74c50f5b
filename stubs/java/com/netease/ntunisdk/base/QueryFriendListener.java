/*
 * Stand-in for the sign-in SDK's (UniSDK) friend-query callback interface.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface QueryFriendListener {
    void onQueryMyAccountFinished(AccountInfo account);

    void onQueryFriendListFinished(List<AccountInfo> accounts);

    void onQueryAvailablesInviteesFinished(List<AccountInfo> accounts);

    void onInviterListFinished(List<AccountInfo> inviters);

    void onInviteFriendListFinished(List<String> inviteCodes);

    void onApplyFriendFinished(boolean isSuccess);

    void onQueryFriendListInGameFinished(List<AccountInfo> friendsList);
}
