package org.cocos2dx.lua;

import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.ContextWrapper;

import com.netease.eplay.open.EPlay;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Starts the app as the launcher does. Crash handling's frame callback re-posts itself each frame,
     * so frames come only as the clock moves; the first few lay the window out.
     */
    public static ActivityController<AppActivity> startApp() {
        ShadowChoreographer.setPaused(true);
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        for (int frame = 0; frame < 3; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return app;
    }

    @Test
    public void startSetsTheCommunityGoingOverTheGame() {
        AppActivity game = startApp().get();
        EPlay.show(1);
        Dialog window = ShadowDialog.getLatestDialog();
        assertSame(game, ((ContextWrapper) window.getContext()).getBaseContext());
        EPlay.release();
    }
}
