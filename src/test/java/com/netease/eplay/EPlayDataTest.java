/*
 * Each test logs in through the base class, calls one EPlay data API with got::add as its
 * callback, and reads the n-th JSON reply through result(n). Login switches the current user, so a
 * test acts as two users by logging in again with the other token. The error, listener and push
 * tests use the server's handle and push hooks. The last test drives the Cocos2d-x adapter, whose
 * reply shows up in the Lua bridge's recorded calls.
 */
package com.netease.eplay;

import static org.junit.Assert.assertEquals;

import com.netease.eplay.open.EPlay;
import com.netease.eplay.open.EplayCocos2dxAdapter;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.AppActivityTest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInCommunityServer;

/** The game's data calls, its listeners and the engine callback, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EPlayDataTest extends EPlayTestBase {

    @Test
    public void friendListHasTheUserWhoseRequestWasReturned() throws Exception {
        int b = login("token-b");
        int a = login("token-a");
        // Current user is a here, so a sends a request to b. a's list stays empty until b sends
        // one back, so a friend appears only once requests go both ways.
        MessageDispatcher.getInstance().sendMessage(new SendFriendRequest(b), null);
        EPlay.GetFriendList(got::add);
        assertEquals(0, result(1).getJSONArray("Friend").length());
        // Logging in again with b's token makes b the current user.
        login("token-b");
        MessageDispatcher.getInstance().sendMessage(new SendFriendRequest(a), null);
        EPlay.GetFriendList(got::add);
        assertEquals(a, result(2).getJSONArray("Friend").getJSONObject(0).getInt("UID"));
    }

    @Test
    public void userInfoOfAnotherUser() throws Exception {
        int b = login("token-b");
        login("token-a");
        EPlay.GetUserInfo(b, got::add);
        // The server names each user "Player" followed by their uid.
        assertEquals("Player" + b, result(1).getString("Name"));
    }

    @Test
    public void setSelfInfoIsReadBackByUserInfoAndAccountInfo() throws Exception {
        int uid = login("token-a");
        EPlay.SetSelfInfo("Tom", "tom.png", 1, got::add);
        assertEquals(0, result(1).getInt("Ret"));
        EPlay.GetUserInfo(uid, got::add);
        assertEquals("Tom", result(2).getString("Name"));
        // GetAccountInfo returns its JSON directly, with no callback, and it already shows the
        // photo and sex set through SetSelfInfo.
        JSONObject account = new JSONObject(EPlay.GetAccountInfo());
        assertEquals("tom.png", account.getString("UserPhoto"));
        assertEquals(1, account.getInt("Sex"));
    }

    @Test
    public void rankCallsReportTheScoreSet() throws Exception {
        int uid = login("token-a");
        // All three calls share the same two leading arguments, so they read the ranking just
        // written. As the only scorer, the user ranks 1 and heads the list.
        EPlay.SetMyRankScore(1, 2, 500, got::add);
        assertEquals(0, result(1).getInt("Ret"));
        EPlay.GetMyRank(1, 2, 0, got::add);
        assertEquals(1, result(2).getInt("Rank"));
        assertEquals(500, result(2).getInt("Score"));
        EPlay.GetWholeRank(1, 2, 0, 10, got::add);
        JSONObject first = result(3).getJSONArray("List").getJSONObject(0);
        assertEquals(uid, first.getInt("UID"));
        assertEquals(500, first.getInt("Score"));
    }

    @Test
    public void savedDataIsRestored() throws Exception {
        login("token-a");
        EPlay.SaveData("level=3", got::add);
        assertEquals(0, result(1).getInt("Ret"));
        EPlay.RestoreData(got::add);
        assertEquals("level=3", result(2).getString("Data"));
    }

    @Test
    public void serverErrorReachesTheListenerAsJson() throws Exception {
        // Every type-97 request now fails with NOT_ALLOWED, and SaveData's callback receives that
        // code as Ret.
        server.handle(97, (client, request) -> {
            throw new StandInCommunityServer.Failure(StandInCommunityServer.NOT_ALLOWED);
        });
        login("token-a");
        EPlay.SaveData("x", got::add);
        assertEquals(StandInCommunityServer.NOT_ALLOWED, result(1).getInt("Ret"));
    }

    @Test
    public void showAndDismissListenersAreCalledUntilCleared() throws Exception {
        EPlay.SetEplayShowListener("s1", got::add);
        EPlay.SetEplayDismissListener("d1", got::add);
        Thread engine = new Thread(() -> { // the game calls from its engine's thread, which has no looper
            EPlay.show(1);
            EPlay.dismiss();
        });
        engine.start();
        engine.join();
        // Each listener gets its own id back in the ID field.
        assertEquals("s1", result(1).getString("ID"));
        assertEquals("d1", result(2).getString("ID"));
        // A null listener clears it, so the later show and dismiss add nothing and got stays at 2.
        EPlay.SetEplayShowListener("s1", null);
        EPlay.SetEplayDismissListener("d1", null);
        EPlay.show(1);
        EPlay.dismiss();
        assertEquals(2, got.size());
    }

    @Test
    public void notificationListenerGetsThePush() throws Exception {
        login("token-a");
        EPlay.SetEplayNotificationListener("n1", got::add);
        // A type-71 push with a news count reaches the notification listener and also updates
        // CurrentUser.
        server.push(71, new JSONObject().put("NewsCount", 2));
        assertEquals(2, result(1).getInt("NewsCount"));
        assertEquals(2, CurrentUser.getNewsCount());
    }

    @Test
    public void cocosAdapterCallsBackToTheEngine() throws Exception {
        AppActivity activity = AppActivityTest.startApp().get();
        com.netease.eplay.open.EPlayConfiguration config = new com.netease.eplay.open.EPlayConfiguration();
        config.serverAddress = server.getAddress();
        // Re-inits EPlay against the same server with the running AppActivity in place of the
        // application context.
        EPlay.init(activity, 1, "key", config);
        login("token-a");
        // Cleared so that the first recorded call is this SaveData's reply.
        Cocos2dxLuaJavaBridge.CALLS.clear();
        EplayCocos2dxAdapter.SaveData("level=4", "7", "onSaved");
        await(() -> !Cocos2dxLuaJavaBridge.CALLS.isEmpty());
        String[] call = Cocos2dxLuaJavaBridge.CALLS.get(0);
        assertEquals("onSaved", call[0]);
        assertEquals(0, new JSONObject(call[1]).getInt("Ret"));
        // The bridge records the function name, the JSON reply and the tag "7", in that order.
        assertEquals("7", call[2]);
    }
}
