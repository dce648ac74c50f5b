/*
 * Calls the bridge methods of SdkLua as the Lua side calls them and reads the results where Lua
 * would get them: as return values, as stored properties, or as calls recorded by
 * Cocos2dxLuaJavaBridge. Each test starts the app again, and CALLS is cleared before and after
 * each read through lua(), so every list holds only the calls from its own steps. Callbacks are
 * numbered by the test, and each callback entry begins with that number. Platform services such as
 * permissions, network, battery, alarms and packages come from Robolectric shadows set up inside
 * each test.
 */
package org.cocos2dx.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.netease.advertSdk.base.AdvertMgr;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;
import com.netease.unisdk.ngvoice.NgVoiceManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.AppActivityTest;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import stubs.server.StandInHttpServer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The Lua bridge's jobs, each called as Lua calls it, read where Lua gets the result. */
@RunWith(RobolectricTestRunner.class)
public class SdkLuaTest {
    /**
     * Kept so tests can drive the lifecycle, such as pause, resume and destroy, that the live
     * player reacts to.
     */
    private ActivityController<AppActivity> app;
    private AppActivity activity;

    @Before
    public void start() {
        app = AppActivityTest.startApp();
        activity = app.get();
        // Resets the permission callback that SdkLua keeps across apps, so one test's answers
        // never reach a callback set by another.
        SdkLua.setOnRequestPermissionsRequestCallback(0);
        // Drops calls made while the app started, so the lists compared hold only the test's own
        // calls.
        Cocos2dxLuaJavaBridge.CALLS.clear();
    }

    /** What reached Lua once the engine's thread ran, "target value" each, JSON's "\/" read as "/". */
    private static List<String> lua() {
        // Runs queued main-thread work first, so calls posted toward Lua are recorded before they
        // are read.
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        for (String[] call : Cocos2dxLuaJavaBridge.CALLS) {
            out.add(call[0] + " " + call[1].replace("\\/", "/"));
        }
        // Clearing here makes the next read return only newer calls.
        Cocos2dxLuaJavaBridge.CALLS.clear();
        return out;
    }

    @Test
    public void contentReviewOfNameAndWords() {
        // Reviews run after initEnv sets the game id, key and host.
        SdkLua.initEnv("g1", "key", "localhost");
        // The test expects 1 for an ordinary name, 0 for a name with "Cheat", 201 for a message
        // with "SCAM" and 1 for a harmless one.
        assertEquals(1, SdkLua.nameReview("Brave Fox"));
        assertEquals(0, SdkLua.nameReview("CheatMaster"));
        assertEquals(201, SdkLua.wordsReview("1", "world", "this is a SCAM"));
        assertEquals(1, SdkLua.wordsReview("1", "world", "hello all"));
    }

    @Test
    public void signInAndAccountCallsReachLua() {
        SdkLua.ntLogin();
        // The login JSON is stored as given and read back under UNISDK_LOGIN_JSON.
        SdkLua.ntGameLoginSuccess("{\"uid\":\"7\"}");
        assertEquals("{\"uid\":\"7\"}", SdkLua.getPropStr("UNISDK_LOGIN_JSON"));
        SdkLua.ntHasNotification();
        SdkLua.setPropInt("REAL_NAME_VERIFIED", 1);
        SdkLua.ntExtendFunc("{\"methodId\":\"showRealnameDialog\"}");
        // Only two calls reach Lua, in order: the notification check answers false, and with
        // REAL_NAME_VERIFIED set to 1 the real-name dialog answers true.
        assertEquals(asList("LoginPorts_onIsDarenUpdated {\"result\":false}",
                "LoginPorts_onRealNameVerify {\"result\":true}"), lua());
        SdkLua.ntLogout();
        // After logout the auth type name is empty.
        assertEquals("", SdkLua.getAuthTypeName());
    }

    @Test
    public void propertiesAndFeatures() {
        // Unset keys read as an empty string and 0, not as null or an exception.
        assertEquals("", SdkLua.getPropStr("NOT_SET"));
        assertEquals(0, SdkLua.getPropInt("NOT_SET"));
        assertFalse(SdkLua.hasManager());
        // hasManager follows the FEATURE_HAS_MANAGER property, so setting it to 1 turns both
        // checks true.
        SdkLua.setPropInt("FEATURE_HAS_MANAGER", 1);
        assertTrue(SdkLua.hasManager() && SdkLua.hasFeature("FEATURE_HAS_MANAGER"));
        SdkLua.setUnisdkLanguage("fr");
        SdkLua.SetEnableRequestScardPermission(1);
        // The language and SD card setters write their values as ordinary properties.
        assertEquals("fr", SdkLua.getPropStr("LANGUAGE_CODE"));
        assertEquals(1, SdkLua.getPropInt("ENABLE_REQUEST_SDCARD_PERMISSION"));
    }

    @Test
    public void extendCallsAndTheirCallbacks() {
        // Each methodId picks its Lua target; an unknown id goes to ExtendFunc_Callback with the
        // request echoed back.
        for (String m : new String[] {"getLocation", "getNearby", "isProviderEnable", "other"}) {
            SdkLua.ntExtendFunc("{\"methodId\":\"" + m + "\"}");
        }
        // Text that is not JSON reaches Lua with no call, which is why only five calls are
        // expected.
        SdkLua.ntExtendFunc("not json");
        SdkLua.ntExtendFuncWithData("{\"methodId\":\"upload\"}", new byte[] {1});
        assertEquals(asList("LBSService_OnGetLocation {\"methodId\":\"getLocation\"}",
                "LBSService_OnGetNearBy {\"methodId\":\"getNearby\"}",
                "LBSService_OnlbsAuthorization {\"methodId\":\"isProviderEnable\"}",
                "ExtendFunc_Callback {\"methodId\":\"other\"}",
                "ExtendFunc_Callback {\"methodId\":\"upload\"}"), lua());
    }

    @Test
    public void shareMakesA64PixelThumb() throws Exception {
        File image = new File(activity.getCacheDir(), "shot.png");
        // A 128 by 96 picture; scaled to a width of 64 at the same aspect, its height is 96 × 64 /
        // 128 = 48.
        ImageIO.write(new BufferedImage(128, 96, BufferedImage.TYPE_INT_RGB), "png", image);
        SdkLua.shareContent(3, "image", "Title", "text", "desc", "http://localhost/x", image.getPath());
        ShareInfo shared = SdkMgr.getInst().shared;
        assertEquals("Title", shared.title);
        assertEquals(64, shared.shareThumb.getWidth());
        assertEquals(48, shared.shareThumb.getHeight());
    }

    @Test
    public void webViewAndGmWebView() {
        SdkLua.ntOpenWebView("http://localhost/survey", "1");
        assertEquals("1", SdkLua.getPropStr("WEBVIEW_FULLFIT"));
        // The web view's native call merges its action name into the JSON it passes, which then
        // reaches Lua.
        SdkMgr.getInst().webViewListener.OnWebViewNativeCall("finish", "{\"surveyId\":\"s9\"}");
        SdkLua.ntOpenEchoes("{\"URL\":\"u\",\"SERVERLIST\":\"s\",\"APPVER\":\"1\",\"USRSTATUS\":\"0\",\"UID\":\"7\","
                + "\"NAME\":\"Ann\",\"HOSTID\":\"2\",\"HOSTNAME\":\"h\"}");
        // The custom log built from the Echoes JSON takes NAME as its nickname and adds a fixed
        // project.
        assertEquals("{\"project\":\"h18na\",\"nickname\":\"Ann\"}", SdkLua.getPropStr("ECHOES_CUSTOM_LOG"));
        SdkLua.setGmCallback(41);
        // With callback 41 set, opening the GM web view asks Lua for a token, and closing it later
        // sends "closed" to the same callback.
        SdkLua.showGmWebview();
        assertEquals(asList("LoginPorts_onOpenWebViewFinishedAndroidCallback {\"action\":\"finish\",\"surveyId\":\"s9\"}",
                "41 getToken"), lua());
        SdkMgr.getInst().extendFuncListener.onExtendFuncCall("{\"methodId\":\"onWebClose\"}");
        assertEquals(asList("41 closed"), lua());
    }

    @Test
    public void qrCodeMakeAndScanResults() {
        SdkLua.SetQRColor("{\"foregroundColor\":\"#000000\",\"backgroundColor\":\"#ffffff\"}");
        assertEquals("#000000", SdkLua.getPropStr("UNI_QRCODE_FOREGROUND_COLOR"));
        // The created code reports its fileName to Lua.
        SdkLua.CreateQRCode("{\"content\":\"hi\",\"width\":200,\"height\":200,\"fileName\":\"qr.png\",\"logo\":\"\"}");
        SdkLua.PressentQRCodeScanner();
        // Result 21 delivers the scanned text, while result 3 reports a failure carrying the code.
        SdkMgr.getInst().codeScannerListener.codeScannerFinish(21, "hello");
        SdkMgr.getInst().codeScannerListener.codeScannerFinish(3, "");
        List<String> calls = lua();
        // containsAll checks the calls without fixing their order.
        assertTrue(calls.containsAll(asList("QRCodeSystem_OnCreateQRCode qr.png",
                "QRCodeSystem_OnScannerQRCode hello", "QRCodeSystem_OnScannerQRCodeFailed {\"code\":3}")));
    }

    @Test
    public void networkProbe() {
        SdkLua.initEnv("g1", "key", "localhost");
        SdkLua.setPharosCallback(51);
        // The probe's request JSON is sent back to callback 51.
        SdkLua.ntExtendPharosFunc("{\"methodId\":\"probe\"}");
        assertEquals(asList("51 {\"methodId\":\"probe\"}"), lua());
    }

    /** Idles the engine's thread until a call to id reached Lua (10 s at most); all calls so far. */
    private static List<String> luaUntil(String id) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        // Up to 200 rounds of 50 ms, that is 10 s; it stops once any call text holds the id
        // followed by a space, such as "62 {".
        for (int i = 0; i < 200 && !String.join("\n", calls).contains(id + " "); i++) {
            Thread.sleep(50);
            calls.addAll(lua());
        }
        return calls;
    }

    @Test
    public void downloadWithProgressAndFinish() throws Exception {
        StandInHttpServer server = StandInHttpServer.start(0);
        // 20000 bytes whose last byte is 7, so a truncated file would not match.
        byte[] data = new byte[20000];
        data[19999] = 7;
        server.put("/pack.zip", data);
        SdkLua.setOrbitsProgressCallback(61);
        SdkLua.setOrbitsFinishCallback(62);
        File file = new File(activity.getFilesDir(), "dl/pack.zip");
        // The template keeps the target path fixed and leaves %s for the URL.
        String call = "{\"url\":\"%s\",\"filePath\":\"" + file + "\"}";
        SdkLua.ntExtendOrbitFunc(String.format(call, server.getBaseUrl() + "/pack.zip"));
        List<String> calls = luaUntil("62");
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The first call is progress to 61; the one before the last reports size 20000 of total
        // 20000, and the last is the finish to 62.
        assertTrue(calls.get(0).startsWith("61 ") && calls.get(calls.size() - 2).contains("\"size\":20000,\"total\":20000"));
        assertTrue(calls.get(calls.size() - 1).endsWith("\"success\":true,\"size\":20000}"));
        // A missing URL reports failure to 62, and no file is left at the target path.
        SdkLua.ntExtendOrbitFunc(String.format(call, server.getBaseUrl() + "/missing"));
        assertTrue(luaUntil("62").get(0).contains("\"success\":false"));
        assertFalse(file.exists());
        server.stop();
    }

    private static IjkMediaPlayer player() throws Exception {
        // Reads the private static player field through reflection, so tests can check the
        // player's state and that the field is null after release.
        java.lang.reflect.Field field = SdkLua.class.getDeclaredField("mCCLivePlayer");
        field.setAccessible(true);
        return (IjkMediaPlayer) field.get(null);
    }

    @Test
    public void liveVideoStartStopAndCallbacks() throws Exception {
        SdkLua.setLiveGetVbrListCallback(71);
        SdkLua.setLiveBufferUpdateCallback(72);
        SdkLua.setLiveReadyPlayCallback(73);
        SdkLua.setLiveUpdateTextureCallback(74);
        SdkLua.setLiveReportStaticsCallback(75);
        SdkLua.setLivePlayFinishCallback(76);
        SdkLua.setLivePlayFailCallback(77);
        // Starting the stream sends five calls in order: the VBR list, buffering, prepared, a
        // texture of size 0 and the statistics built from the request's fields.
        SdkLua.startPlayCCLive("{\"mobileUrl\":\"http://localhost/live\",\"src\":\"game\",\"urs\":\"u@x\",\"uid\":\"42\","
                + "\"sid\":\"d1\",\"vbrname\":\"high\",\"hostID\":\"7\",\"clientType\":\"a\",\"debugMode\":false,\"mediaCode\":true}");
        assertEquals(asList("71 {\"vbrList\":\"high\",\"currVbr\":\"high\"}", "72 IjkMediaPlayer-onBufferingUpdate",
                "73 IjkMediaPlayer-onPrepared", "74 {\"width\":\"0\",\"height\":\"0\",\"texture\":\"0\"}",
                "75 {\"udid\":\"d1\",\"game_server\":\"7\",\"game_uid\":\"42\",\"client_type\":\"a\",\"game_urs\":\"u@x\"}"), lua());
        IjkMediaPlayer live = player();
        // Pausing the activity pauses the display and sets muted to 1; resuming undoes both.
        app.pause();
        ShadowLooper.idleMainLooper();
        assertTrue(live.displayPaused && live.muted == 1);
        app.resume();
        ShadowLooper.idleMainLooper();
        assertFalse(live.displayPaused || live.muted == 1);
        SdkLua.stopPlayCCLive();
        // Stopping releases the player and clears the field.
        assertTrue(live.released && player() == null);
        String local = "{\"movieFilePath\":\"%s\",\"loopNum\":1,\"debugMode\":false,\"mediaCode\":false}";
        // A missing file reports onError to 77, while an existing but empty temp file reports
        // prepared and then completion.
        SdkLua.startPlay(String.format(local, "/no/such.mp4"));
        File movie = File.createTempFile("movie", ".mp4");
        SdkLua.startPlay(String.format(local, movie));
        assertEquals(asList("77 IjkMediaPlayer-onError", "73 IjkMediaPlayer-onPrepared", "76 IjkMediaPlayer-onCompletion"), lua());
        IjkMediaPlayer file = player();
        // Destroying the activity releases a file player that is still open.
        app.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(file.released && player() == null);
    }

    @Test
    public void liveChatControlAndFetch() {
        SdkLua.setLiveFetchMessageCallback(81);
        // "pub" returns 0; after "join", a fetch hands the published message to 81 as it was sent.
        assertEquals(0, SdkLua.callCCMsgSdkFunc("{\"cmd\": \"pub\", \"msg\": \"hi\"}"));
        SdkLua.callCCMsgSdkFunc("{\"cmd\": \"join\"}");
        SdkLua.fetchCCMsg();
        assertEquals(asList("81 {\"cmd\": \"pub\", \"msg\": \"hi\"}"), lua());
    }

    @Test
    public void voiceMessagesAndTheirSixCallbacks() {
        SdkLua.ntVoiceInit("u1");
        NgVoiceCallBackListener.setOnRecordFinishFunc(91);
        NgVoiceCallBackListener.setOnUploadFinishFunc(92);
        NgVoiceCallBackListener.setOnDownloadFinishFunc(93);
        NgVoiceCallBackListener.setOnTranslateFinishFunc(94);
        NgVoiceCallBackListener.setOnPlaybackFinishFunc(95);
        NgVoiceCallBackListener.setOnRequestPermissionsFunc(96);
        // The recording path and its downloaded copy lie in the cache dir; the key u1_v.amr joins
        // the user id and the file name.
        String path = new File(activity.getCacheDir(), "v.amr").getPath();
        String copy = new File(activity.getCacheDir(), "copy.amr").getPath();
        SdkLua.ntStartRecord(path);
        SdkLua.ntStopRecord();
        SdkLua.ntUploadVoiceFile(path);
        SdkLua.ntDownloadVoiceFile("u1_v.amr", copy);
        SdkLua.ntGetTranslation("u1_v.amr");
        SdkLua.ntStartPlayback(copy);
        SdkLua.ngVoiceRequestPermissions();
        // Both the permission result and the activity result for request code 105 answer callback
        // 96, which is why 96 appears twice.
        activity.onRequestPermissionsResult(105, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {0});
        shadowOf(activity).callOnActivityResult(105, 0, null);
        assertEquals(asList("91 {\"success\":\"true\",\"voiceFilePath\":\"" + path + "\",\"duration\":\"0.0\",\"errorMsg\":\"\"}",
                "92 {\"success\":\"true\",\"filePath\":\"" + path + "\",\"key\":\"u1_v.amr\"}",
                "93 {\"success\":\"true\",\"voiceFilePath\":\"" + copy + "\",\"key\":\"u1_v.amr\"}",
                "94 {\"key\":\"u1_v.amr\",\"translatedText\":\"\"}", "95 {\"success\":\"true\"}",
                "96 {\"success\":\"true\"}", "96 {\"success\":\"true\"}"), lua());
    }

    @Test
    public void permissionCheckExplainAndRequest() {
        String perm = "android.permission.READ_PHONE_STATE";
        // Before any prompt, the permission is neither granted nor due an explanation.
        assertFalse(SdkLua.checkPermissionGranted(perm) || SdkLua.checkShouldShowExplain(perm));
        SdkLua.setOnRequestPermissionsRequestCallback(101);
        SdkLua.requestPermission(perm, 7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Each answer reaches 101 as code, permission and state joined by "||"; the result -1
        // reads as denied and 0 as granted.
        activity.onRequestPermissionsResult(7, new String[] {perm}, new int[] {-1});
        NgVoiceManager.getInstance(activity).setCallback(null); // answered before ntVoiceInit
        activity.onRequestPermissionsResult(8, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {0});
        // Empty arrays add nothing, so only two answers are expected.
        activity.onRequestPermissionsResult(9, new String[0], new int[0]); // an interrupted request answers nothing
        assertEquals(asList("101 7||android.permission.READ_PHONE_STATE||denied", "101 8||android.permission.RECORD_AUDIO||granted"), lua());
        shadowOf(activity.getApplication()).grantPermissions(perm, "android.permission.RECORD_AUDIO");
        assertTrue(SdkLua.checkPermissionGranted(perm) && SdkLua.ngVoiceHasPermissions() && SdkLua.isNewAndroidOS());
    }

    @Test
    public void deviceBatteryAndNetworkFacts() {
        assertEquals(Build.MODEL, SdkLua.getMobileModel());
        assertEquals("com.netease.tjo.base", SdkLua.getAppPackageName());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", SdkLua.getDeviceUDID());
        // Without READ_PHONE_STATE the IMEI reads "0" and the permission is requested; once it is
        // granted, the subscriber id is returned.
        assertEquals("0", SdkLua.getMobileIMEI());
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId("46001");
        assertEquals("46001", SdkLua.getMobileIMEI());
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network gives type 5, and no active network gives 0 and unavailable.
        assertTrue(SdkLua.isWifiConnect() && SdkLua.isNetworkAvailable() && SdkLua.getNetworkType() == 5);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(SdkLua.isNetworkAvailable() || SdkLua.getNetworkType() != 0);
        SdkLua.getInst().BatteryState(); // SdkLua outlives each test's app here: its receiver joins this one
        // The battery reads as level × 100 / scale, here 30 × 100 / 200 = 15.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 200));
        ShadowLooper.idleMainLooper();
        assertEquals(15, SdkLua.getBattery());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2048 << 20 bytes are 2048 MiB, and the memory figures are compared in those units.
        memory.totalMem = 2048L << 20;
        memory.availMem = 512L << 20;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        assertEquals(2048f, SdkLua.getPhysicalMemory(), 0.1f);
        assertEquals(512f, SdkLua.getAvailableMemory(), 0.1f);
        SdkLua.Vibrate(200);
        // The vibration length passes to the vibrator unchanged, in milliseconds.
        assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    @Config(qualifiers = "fr-rCA-w320dp-h640dp")
    public void localeScreenAndNotchFacts() throws Exception {
        // The locale gives language and region together as fr-CA, and the region alone as CA.
        assertEquals("fr-CA", SdkLua.getGameLanguage());
        assertEquals("CA", SdkLua.getDeviceCountry());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        JSONObject size = new JSONObject(SdkLua.getDeviceSize());
        assertEquals(metrics.widthPixels, size.getInt("width"));
        assertEquals(metrics.heightPixels, size.getInt("height"));
        // A 320 by 640 dp screen gives a ratio of 640 / 320 = 2.
        assertEquals(2f, SdkLua.getRatio(), 0.1f);
        assertFalse(SdkLua.isNotchDevice());
        assertEquals(0, SdkLua.getNotchHeight());
        ShadowBuild.setBrand("Acme");
        // The brand "Acme" matches "ACME", so the match ignores case.
        assertTrue(SdkLua.isTrademarkDevice("ACME"));
        assertFalse(SdkLua.isTrademarkDevice("Other"));
    }

    @Test
    public void adTracking() {
        // Clears events from other tests, since the ad manager instance outlives each app.
        AdvertMgr.getInst().events.clear();
        SdkLua.ntAppsflyerLog("{\"event_name\":\"buy\",\"ad_channel\":\"store\",\"af_revenue\":\"1.99\"}");
        // The event name is taken out, and the remaining fields are logged as its JSON.
        assertEquals("buy {\"ad_channel\":\"store\",\"af_revenue\":\"1.99\"}",
                SdkMgr.getInst().trackedEvents.get(SdkMgr.getInst().trackedEvents.size() - 1));
        SdkLua.setCustomUserIdWarnerBros("{\"uid\":\"7\",\"wb_channel\":\"singular\"}");
        SdkLua.setFCMDeviceTokenWarnerBros("tok1,tok2");
        SdkLua.sentCustomTrackEventWarnerBros("{\"event_name\":\"level\",\"wb_channel\":\"singular\"}");
        // Each call is keyed by its channel; from "tok1,tok2" only the first token is passed on.
        assertEquals(asList("setCustomUserId {singular=7}", "setFCMDeviceToken {singular=tok1}",
                "level {singular={\"event_name\":\"level\",\"wb_channel\":\"singular\"}}"), AdvertMgr.getInst().events);
    }

    @Test
    public void appRestartThroughTheAlarm() {
        long now = System.currentTimeMillis();
        SdkLua.restartAPP(500);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm fires at about now plus 500 ms, within 1000 ms, and relaunches AppActivity
        // while the process is killed and the activity finishes.
        assertEquals(now + 500, alarm.getTriggerAtMs(), 1000);
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()) && activity.isFinishing());
    }

    @Test
    public void openingAnotherApp() {
        String uri = "game2://room/1";
        // 0 while nothing handles the URI; once an app resolves it, 1, and the started activity
        // carries that URI.
        assertEquals(0, SdkLua.OpenUUAppWithUri(uri));
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.other";
        other.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), other);
        assertEquals(1, SdkLua.OpenUUAppWithUri(uri));
        assertEquals(Uri.parse(uri), shadowOf(activity).getNextStartedActivity().getData());
    }
}
