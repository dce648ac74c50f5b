/*
 * Robolectric tests of crash reporting against a local HTTP server. Before each test the app is
 * started, which starts crash handling, and the handler's upload URL is pointed at the server.
 * Reports are found among the received multipart bodies by attachment filename and checked for
 * form fields with hasParam. Other tests set private fields by reflection, to cover the state
 * before starting and a first start, and check the libunwind marker and main-thread sampling
 * through logs.
 */
package com.netease.androidcrashhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.androidcrashhandler.init.InitProxy;
import com.netease.androidcrashhandler.so.SoHandleCore;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lua.AppActivityTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInHttpServer;

@RunWith(RobolectricTestRunner.class)
public class CrashHunterAdapterTest {
    private StandInHttpServer server;

    @Before
    public void startApp() throws Exception {
        server = StandInHttpServer.start(0);
        AppActivityTest.startApp();
        // The URL is set after startApp, so a report sent during start would not reach this
        // server.
        AndroidCrashHandler.getInstance().getNetworkUtils().mUploadUrl = server.getBaseUrl() + "/crash";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void crashHandlingStartsAndReportsUncaughtException() throws Exception {
        Thread thread = new Thread(() -> {
            // Thrown on a plain thread, so it reaches the process-wide default uncaught handler.
            // join waits for that thread to end before the polling starts.
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();
        // The report's attachment is named after the exception class with ".java" appended.
        String body = awaitReport("java.lang.IllegalStateException.java");
        assertTrue(hasParam(body, "error_type", "JAVA") && hasParam(body, "project", "TJ") && hasParam(body, "engine_version", "1.0"));
        assertTrue(body.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void settersAndErrorPostsReachServer() throws Exception {
        // Every later report carries the values from these setters, so both posts below are
        // checked for all four.
        CrashHunterAdapter.setServerInfo("TJ - test");
        CrashHunterAdapter.setUserUid("42");
        CrashHunterAdapter.setUserName("tom");
        CrashHunterAdapter.setClientVersion("7");
        assertTrue(CrashHunterAdapter.postScriptError("1", "print(66666)"));
        assertTrue(CrashHunterAdapter.postOtherError("script", "content"));
        // Script reports are named identify + ".script" and other errors identify + ".other",
        // giving "1.script" and "script.other" here.
        String script = awaitReport("1.script");
        String other = awaitReport("script.other");
        for (String body : new String[] {script, other}) {
            assertTrue(hasParam(body, "server_name", "TJ - test") && hasParam(body, "uid", "42")
                    && hasParam(body, "username", "tom") && hasParam(body, "client_v", "7"));
        }
        // The error content is a form part's value, so it sits between the header's blank line and
        // the closing CRLF.
        assertTrue(hasParam(script, "identify", "1") && hasParam(script, "error_type", "SCRIPT") && script.contains("\r\n\r\nprint(66666)\r\n"));
        assertTrue(hasParam(other, "identify", "script") && hasParam(other, "error_type", "OTHER") && other.contains("\r\n\r\ncontent\r\n"));
    }

    @Test
    public void postBeforeStartIsRefused() throws Exception {
        Field initialized = CrashHunterAdapter.class.getDeclaredField("_initialized");
        initialized.setAccessible(true);
        // Clears the static flag that startApp set, so both posts see crash handling as not
        // started and return false.
        initialized.set(null, false);
        assertFalse(CrashHunterAdapter.postScriptError("1", "print(66666)"));
        assertFalse(CrashHunterAdapter.postOtherError("script", "content"));
    }

    @Test
    public void soMarkerAndUuidParamAreHandled() throws Exception {
        SoHandleCore core = SoHandleCore.getInstance();
        File marker = new File(InitProxy.sUploadFilePath, "libunwind.wind");
        // The marker is deleted first so that the exists check proves start created it.
        marker.delete();
        core.start();
        assertTrue(marker.exists());
        MyPostEntity defaults = AndroidCrashHandler.getInstance().getNetworkUtils().getDefaultPostEntity();
        // The uuid digest reaches the default post fields in the background, so the test polls for
        // it up to 300 × 10 ms.
        for (int i = 0; i < 300 && !defaults.mParams.containsKey("so_uuids_md5"); i++) {
            Thread.sleep(10);
        }
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", defaults.mParams.get("so_uuids_md5"));
        core.setmStopLibunwind(true);
        assertFalse(core.isOpenLibunwind());
        core.setmStopLibunwind(false);
        // With the stop flag cleared, an emulator-style fingerprint alone still keeps libunwind
        // off.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/test-keys");
        assertFalse(core.isOpenLibunwind());
    }

    @Test
    public void startedAppSamplesMainStackAndLogsJank() throws Exception {
        // Crash handling starts once a process, maybe in an earlier test: start it as a new process of the app would.
        AndroidCrashHandler handler = AndroidCrashHandler.getInstance();
        Field started = AndroidCrashHandler.class.getDeclaredField("mContext");
        Field previous = AndroidCrashHandler.class.getDeclaredField("mDefaultHandler");
        started.setAccessible(true);
        previous.setAccessible(true);
        // Restores the handler that was saved before crash handling took over and nulls mContext,
        // so startApp starts crash handling as new instead of skipping it.
        Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) previous.get(handler));
        started.set(handler, null);
        AppActivityTest.startApp();
        String sample = null;
        for (int i = 0; i < 300 && sample == null; i++) {
            Thread.sleep(10);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("crashdbg")) {
                // A crashdbg log whose sampled main-thread stack includes this test method shows
                // that the sampler reads the main thread.
                if (item.msg.contains("mMainThreadStackTraces=") && item.msg.contains("startedAppSamplesMainStackAndLogsJank")) {
                    sample = item.msg;
                }
            }
        }
        assertNotNull(sample);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // Blocks the main thread for 100 ms. The test expects the jank check to log this as 6
        // skipped frames under the tag wuln.
        new Handler(Looper.getMainLooper()).post(() -> SystemClock.sleep(100));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("wuln").stream().anyMatch(item -> item.msg.startsWith("Skipped 6 frames!")));
    }

    private static boolean hasParam(String body, String key, String value) {
        // Matches a whole multipart field: name header, blank line, value and CRLF. A value that
        // only starts with the expected text does not match.
        return body.contains("name=\"" + key + "\"\r\n\r\n" + value + "\r\n");
    }

    private String awaitReport(String fileName) throws Exception {
        for (int i = 0; i < 500; i++) {
            for (StandInHttpServer.Request request : new ArrayList<>(server.getReceived())) {
                String body = new String(request.body, "UTF-8");
                if (body.contains("filename=\"" + fileName + "\"")) {
                    return body;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }
}
