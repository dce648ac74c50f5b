package com.netease.eplay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.netease.eplay.open.EPlay;
import com.netease.eplay.open.EPlayConfiguration;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.view.MyListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInCommunityServer;

/** Starts the stand-in server and inits EPlay against it; helpers to wait for what comes back. */
public abstract class EPlayTestBase {
    protected StandInCommunityServer server;
    protected final List<String> got = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInCommunityServer.start(0);
        init(server.getAddress());
    }

    @After
    public void stopServer() throws Exception {
        CommunityWindow.dismiss();
        EPlay.release();
        server.stop();
        // The send pace outlives a test, but the clock restarts with each: the next test starts unpaced.
        for (Class<?> pace : new Class<?>[] {SendRateLimiter.class, PendingReplyStore.class}) {
            Field lastSent = pace.getDeclaredField("lastSent");
            lastSent.setAccessible(true);
            lastSent.setLong(null, -60000);
        }
    }

    protected static void init(String address) {
        EPlayConfiguration config = new EPlayConfiguration();
        config.serverAddress = address;
        EPlay.init(RuntimeEnvironment.getApplication(), 1, "key", config);
    }

    /** Logs in and waits for the user's profile; returns the uid. */
    protected static int login(String token) throws Exception {
        Object before = CurrentUser.getSelfInfo();
        EPlay.login(token);
        await(() -> CurrentUser.getSelfInfo() != null && CurrentUser.getSelfInfo() != before);
        return CurrentUser.getSelfInfo().userId;
    }

    /** Idles the main looper until done, for up to 5 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /** Like await, but lets the main looper's clock run, for the views' delayed work. */
    protected static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Opens the community window at a page over a fresh Activity. */
    protected static void open(int page) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityWindow.show(activity, page);
    }

    protected static View top() {
        return CommunityWindow.getTopView();
    }

    protected static String title() {
        return ((TextView) top().getRootView().findViewById(IdResources.textTitle)).getText().toString();
    }

    /** Scrolls the list (to its end or top), then the scroll stops. */
    protected static void scroll(MyListView list, int by) {
        for (int i = 0; i < 20; i++) {
            list.scrollListBy(by);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Scrolls to the top, pulls the list down and lets go. */
    protected static void pull(MyListView list) {
        scroll(list, -500);
        for (int[] step : new int[][] {{0, 0}, {2, 100}, {2, 2000}, {1, 2000}}) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
    }

    protected static ProtocolMessage reply;

    /** Sends a request as the logged-in user and waits for its reply. */
    protected static ProtocolMessage send(PendingMessage request) throws Exception {
        reply = null;
        MessageDispatcher.getInstance().sendMessage(request, new MessageListener() {
            public void OnMessageReceived(int type, ProtocolMessage msg) {
                reply = msg;
            }

            public void OnMessageSendFailed(PendingMessage msg, SendFailure failure) {
            }

            public void OnMessageRecvFailed(PendingMessage msg, ErrorInfo error) {
            }
        });
        await(() -> reply != null);
        return reply;
    }

    /** Waits for the n-th result to reach `got` and returns it as JSON. */
    protected JSONObject result(int n) throws Exception {
        await(() -> got.size() >= n);
        return new JSONObject(got.get(n - 1));
    }
}
