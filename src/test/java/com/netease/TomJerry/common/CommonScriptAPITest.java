/*
 * Robolectric tests of CommonScriptAPI as Lua uses it: app facts after AppActivityTest.startApp,
 * and the app update flow. The update tests serve an APK from a local HTTP server. They build the
 * UpdateActivity that doAppUpdate asked to start, then poll the Lua bridge's recorded calls for
 * the status keyed by the callback id passed in.
 */
package com.netease.TomJerry.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.nio.file.Files;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.AppActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInHttpServer;

@RunWith(RobolectricTestRunner.class)
public class CommonScriptAPITest {
    @Test
    public void luaCallsAnswerFromTheApp() {
        AppActivityTest.startApp();
        assertEquals(SystemClock.elapsedRealtime() / 1000, CommonScriptAPI.getSystemUptime());
        assertEquals("com.netease.tjo.base", CommonScriptAPI.getPackageName());
        assertEquals("1.0", CommonScriptAPI.getVersionName());
        assertEquals(1, CommonScriptAPI.getVersionCode());
        // With external storage not mounted the root is empty. Once the shadow reports it mounted,
        // the root becomes the external directory's path.
        assertEquals("", CommonScriptAPI.getStorageRoot());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), CommonScriptAPI.getStorageRoot());
    }

    @Test
    public void appUpdateInstallsOnGoodMd5AndReportsToLua() throws Exception {
        StandInHttpServer server = StandInHttpServer.start(0);
        byte[] apk = "package bytes".getBytes("UTF-8");
        server.put("/game.apk", apk);
        // The digest is printed as lower-case hex, zero-padded to 32 digits, because BigInteger
        // drops leading zeros.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        AppActivity app = AppActivityTest.startApp().get();

        CommonScriptAPI.doAppUpdate(false, "New version", server.getBaseUrl() + "/game.apk", md5, "game.apk", 71);
        // doAppUpdate only requests UpdateActivity, so the test builds that activity from the
        // recorded intent to make the download run.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("success", awaitLua("71"));
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent uses a content URI under the app's fileprovider authority, with the
        // file name given to doAppUpdate.
        assertEquals("content://com.netease.tjo.base.fileprovider/update/game.apk", install.getData().toString());
        assertArrayEquals(apk, Files.readAllBytes(new File(app.getFilesDir(), "game.apk").toPath()));
        assertTrue(update.isFinishing());

        // A digest that doesn't match the served bytes gives md5_failed and no install intent. The
        // first argument is true here, unlike the other two cases.
        CommonScriptAPI.doAppUpdate(true, "New version", server.getBaseUrl() + "/game.apk", "ffffffffffffffffffffffffffffffff", "game.apk", 72);
        update = Robolectric.buildActivity(UpdateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("md5_failed", awaitLua("72"));
        assertNull(shadowOf(update).getNextStartedActivity());

        // A path never put on the server yields download_failed.
        CommonScriptAPI.doAppUpdate(false, "New version", server.getBaseUrl() + "/missing.apk", md5, "game.apk", 73);
        Robolectric.buildActivity(UpdateActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals("download_failed", awaitLua("73"));
        server.stop();
    }

    private static String awaitLua(String id) throws InterruptedException {
        // Polls up to 500 rounds of a 16 ms looper idle plus a 10 ms sleep, at least 5 s of real
        // time. On timeout it returns null, so the caller's assertEquals fails.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // a frame each: layouts hold posts back until one
            // The list is copied before scanning because calls may be recorded from another thread
            // during the loop. Element 0 of each entry is the callback id and element 1 is the
            // status.
            for (String[] call : new ArrayList<>(Cocos2dxLuaJavaBridge.CALLS)) {
                if (call[0].equals(id)) {
                    return call[1];
                }
            }
            Thread.sleep(10);
        }
        return null;
    }
}
