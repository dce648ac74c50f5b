package org.cocos2dx.lua;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import com.netease.eplay.open.EPlay;
import com.netease.eplay.open.EPlayConfiguration;
import com.netease.eplay.open.EplayCocos2dxAdapter;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.SdkLua;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInCommunityServer;
import stubs.server.StandInHttpServer;

/**
 * The app's start under Robolectric (see README): builds AppActivity, plays a short example of the
 * Lua side's calls, and writes a PNG of each window on screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInCommunityServer community = StandInCommunityServer.start(0);
        StandInHttpServer http = StandInHttpServer.start(0);
        AppActivity activity = AppActivityTest.startApp().get();
        // The community server's address and the HTTP base URL (pictures, uploads) reach EPlay as
        // settings; then the Lua side logs in and saves its data through the engine adapter, whose
        // callback reaches the bridge.
        EPlayConfiguration config = new EPlayConfiguration();
        config.serverAddress = community.getAddress();
        config.httpBaseUrl = http.getBaseUrl();
        EPlay.init(activity, 1, "game-key", config);
        EPlay.login("player-token");
        EplayCocos2dxAdapter.SaveData("level=1", "1", "onSaved");
        SdkLua.ntExtendFunc("{\"methodId\":\"getLocation\"}");
        System.out.println("AppStart: SdkLua.nameReview(\"Brave Fox\") = " + SdkLua.nameReview("Brave Fox")
                + ", getDeviceSize() = " + SdkLua.getDeviceSize());
        for (int i = 0; i < 500 && Cocos2dxLuaJavaBridge.CALLS.size() < 2; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        System.out.println("AppStart: account " + EPlay.GetAccountInfo());
        // The community window over the game, at its home page.
        EPlay.show(1);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        for (String[] call : Cocos2dxLuaJavaBridge.CALLS) System.out.println("AppStart: reached Lua: " + call[0] + " " + call[1]);
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "window" + (n++) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("AppStart: wrote " + n + " screenshot(s) to " + dir.getAbsolutePath());
        EPlay.release();
        community.stop();
        http.stop();
    }
}
