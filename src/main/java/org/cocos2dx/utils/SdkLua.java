package org.cocos2dx.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.CCMsgSdk.CCMsgSdk;
import com.netease.advertSdk.base.AdvertMgr;
import com.netease.cc.voice.CCVoiceEngine;
import com.netease.cc.voice.JNIRetObject;
import com.netease.download.downloader.DownloadProxy;
import com.netease.download.listener.DownloadListener;
import com.netease.environment.EnvManager;
import com.netease.ntunisdk.base.AccountInfo;
import com.netease.ntunisdk.base.OnCodeScannerListener;
import com.netease.ntunisdk.base.OnExtendFuncListener;
import com.netease.ntunisdk.base.OnQRCodeListener;
import com.netease.ntunisdk.base.OnShareListener;
import com.netease.ntunisdk.base.OnWebViewListener;
import com.netease.ntunisdk.base.QueryFriendListener;
import com.netease.ntunisdk.base.SDKPharos;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;
import com.netease.ntunisdk.base.UniSdkUtils;
import com.netease.pharos.PharosListener;
import com.netease.unisdk.ngvoice.NgVoiceManager;
import com.netease.unisdk.ngvoice.NgVoiceSettings;
import com.netease.unisdk.ngvoice.log.NgLog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements five SDK listener interfaces so the single instance can be registered for friend
 * queries, web-view native calls, extend-function callbacks, QR-code creation and code scanning;
 * the friend-query callbacks are left empty.
 */
public class SdkLua implements QueryFriendListener, OnWebViewListener, OnExtendFuncListener, OnQRCodeListener, OnCodeScannerListener {
    /**
     * Created during class initialization, before the static fields declared after it get their
     * initializer values. The constructor only assigns static fields that have no initializer
     * (pharosListener, batteryLevelRcvr, batteryLevelFilter, mVoiceManager), so giving one of them
     * an initializer would overwrite what the constructor stored.
     */
    private static SdkLua __instance = new SdkLua();
    /**
     * Percentage written by the battery receiver; it reads 0 until the first battery broadcast
     * arrives and -1 when a broadcast lacks a usable level or scale.
     */
    public static int batteryLevel = 0;
    /**
     * Built by the constructor and handed to SDKPharos by initEnv; calling the static initEnv
     * triggers class initialization first, so this field is already set when initEnv reads it.
     */
    public static PharosListener pharosListener;
    private static BroadcastReceiver batteryLevelRcvr;
    private static IntentFilter batteryLevelFilter;
    private static NgVoiceManager mVoiceManager;

    /**
     * Runs once, from the __instance initializer. Registers this object with SdkMgr for all five
     * listener kinds with the same mode argument 2, points the download instance at the activity
     * and the download listener, starts the battery receiver and fetches the voice manager that
     * every voice wrapper below uses.
     */
    private SdkLua() {
        Cocos2dxActivity activity = AppActivity.getContext();
        SdkMgr.getInst().setQueryFriendListener(this, 2);
        SdkMgr.getInst().setWebViewListener(this, 2);
        SdkMgr.getInst().setExtendFuncListener(this, 2);
        SdkMgr.getInst().setQRCodeListener(this, 2);
        SdkMgr.getInst().setCodeScannerListener(this, 2);
        mDownloadListener = orbitsCallbackInit();
        pharosListener  = pharosCallbackInit();
        SdkMgr.getDLInst().setContext(activity);
        SdkMgr.getDLInst().setDownloadCallback(mDownloadListener);
        BatteryState();
        mVoiceManager = NgVoiceManager.getInstance(activity);
    }

    /**
     * Lua handle for GM-page events; while it is 0, callLuaGmCallback drops the event.
     */
    private int mGmCallbackFunc = 0;
    public void onSdkMgrInitOK(){}
    public static SdkLua getInst() {
        return __instance;
    }

    /**
     * Initializes EnvManager with the game id, key and host, then gives SDKPharos the activity
     * context and the pharos listener built by the constructor, so server events can reach Lua
     * through mpharosCallback.
     */
    public static void initEnv(String gameId,String gameKey,String host){
        Context context = AppActivity.getContext();
        EnvManager.initSDK(context, gameId, gameKey, host);
        SDKPharos.getInstance().setContext(context);
        SDKPharos.getInstance().setPharosListener(pharosListener);
    }

    /**
     * Returns 0 when the review reply's code is 201 or 202, and 1 for every other code. A reply
     * that is not JSON or has no integer code also yields 1, because the exception is only logged.
     * For example {"code":202} gives 0 and {"code":200} gives 1.
     */
    public static int nameReview(String name) {
        int reviewResult = 1;
        String reviewJson = EnvManager.reviewNickname(name);
        JSONObject reJsonObject = null;
        try {
            reJsonObject = new JSONObject(reviewJson);
            int code = reJsonObject.getInt("code");
            if (202 == code || 201 == code) {
                reviewResult = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reviewResult;
    }

    /**
     * Unlike nameReview, returns the code itself for 201 and 202 rather than 0. Codes 100 and 200
     * set 1 explicitly, and any other code or an unparsable reply keeps the default 1, so
     * {"code":201} returns 201 and {"code":300} returns 1.
     */
    public static int wordsReview(String level, String channel, String content) {
        int reviewResult = 1;
        String reviewJson = EnvManager.reviewWordsV2(level,channel,content);
        JSONObject reJsonObject = null;
        try {
            reJsonObject = new JSONObject(reviewJson);
            int code = reJsonObject.getInt("code");
            // rejected words hand the review code itself back to Lua
            if (202 == code || 201 == code) {
                reviewResult = code;
            } else if (100 == code || 200 == code) {
                reviewResult = 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reviewResult;
    }

    public static int StartCCMini(boolean check) {
        Context context = AppActivity.getContext();
        return CCVoiceEngine.StartCCMini(context, check);
    }

    public static int CloseCCMini() {
        return CCVoiceEngine.CloseCCMini();
    }

    public static int SetAudioFormat(int format) {
        return CCVoiceEngine.SetAudioFormat(format);
    }

    /**
     * Flattens the engine's JNIRetObject into one JSON string with keys result, context and
     * retVal, so Lua gets a single string back. A failing put is swallowed, leaving only the keys
     * added before it.
     */
    public static String ControlMini(String cmd, int value) {
        JNIRetObject ret = CCVoiceEngine.ControlMini(cmd, value);
        JSONObject jdata = new JSONObject(); //用来放参数
        try {
            jdata.put("result", ret.result);
            jdata.put("context", ret.context);
            jdata.put("retVal", ret.retVal);
        } catch (JSONException e) {
        }
        return jdata.toString();
    }

    /**
     * Same flattening as ControlMini, applied to the engine's GetJsonData reply.
     */
    public static String GetJsonData() {
        JNIRetObject ret = CCVoiceEngine.GetJsonData();
        JSONObject jdata = new JSONObject(); //用来放参数
        try {
            jdata.put("result", ret.result);
            jdata.put("context", ret.context);
            jdata.put("retVal", ret.retVal);
        } catch (JSONException e) {
        }
        return jdata.toString();
    }
    /**
     * Shares through SdkMgr, using mediaLink both as the image path and as the file a thumbnail is
     * decoded from. When the file cannot be decoded, no thumbnail is attached and the share still
     * goes ahead.
     */
    public static void shareContent(int shareChannel, String shareType, String title, String text,
                                    String desc, String link, String mediaLink) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareChannel(shareChannel);
        shareInfo.setTitle(title);
        shareInfo.setText(text);
        shareInfo.setDesc(desc);
        shareInfo.setLink(link);
        shareInfo.setImage(mediaLink);
        shareInfo.setType(shareType);
        Bitmap bmp = BitmapFactory.decodeFile(mediaLink);
        Bitmap thumbBmp = null;
        if (null != bmp) {
            int totalWidth = bmp.getWidth();
            int totalHeight = bmp.getHeight();
            // The scale makes the thumbnail 64 pixels wide and keeps the aspect ratio: a 1280x720
            // image gives thumbScale 20 and a 64x36 thumbnail, and the int casts drop any
            // fraction.
            float thumbScale = totalWidth / 64f;
            thumbBmp = Bitmap.createScaledBitmap(bmp, (int) (totalWidth / thumbScale), (int) (totalHeight / thumbScale),
                    true);
            shareInfo.setShareThumb(thumbBmp);
        }
        // Each call installs a new share listener that does nothing, replacing any earlier one, so
        // the share outcome is not reported back to Lua.
        SdkMgr.getInst().setShareListener(new OnShareListener() {
            @Override
            public void onShareFinished(boolean isSuccess) {
            }
        }, 2);
        Log.d(TAG, "SdkLua shareContent");
        SdkMgr.getInst().ntShare(shareInfo);
    }

    public static boolean hasPlatform(String platform) {
        return SdkMgr.getInst().ntHasPlatform(platform);
    }

    /**
     * A null from the SDK becomes an empty string so Lua always receives a string; the other
     * string getters below guard the same way.
     */
    public static String getAuthTypeName() {
        String pAuthTypeName = SdkMgr.getInst().getAuthTypeName();
        if(null == pAuthTypeName) pAuthTypeName = "";
        return pAuthTypeName;
    }

    public static void ntGuestBind() {
        SdkMgr.getInst().ntGuestBind();
    }

    public static void ntLogin() {
        SdkMgr.getInst().ntLogin();
    }

    /**
     * The login JSON is stored under UNISDK_LOGIN_JSON before ntGameLoginSuccess is called, so the
     * property is already in place when the SDK is told that the game login succeeded.
     */
    public static void ntGameLoginSuccess(String loginResult) {
        SdkMgr.getInst().setPropStr("UNISDK_LOGIN_JSON", loginResult);
        SdkMgr.getInst().ntGameLoginSuccess();
    }

    public static void ntLogout() {
        SdkMgr.getInst().ntLogout();
    }

    public static boolean hasManager() {
        return SdkMgr.getInst().hasFeature("FEATURE_HAS_MANAGER");
    }

    public static void ntOpenManager() {
        SdkMgr.getInst().ntOpenManager();
    }

    public static void ntShowCompactView(boolean subscript) {
        SdkMgr.getInst().ntShowCompactView(subscript);
    }

    /**
     * The SDK's answer goes to the Lua global LoginPorts_onIsDarenUpdated through
     * onIsDarenUpdated, and the return value is always false, so Lua has to read the result from
     * that callback.
     */
    public static boolean ntHasNotification() {
        getInst().onIsDarenUpdated(SdkMgr.getInst().ntHasNotification());
        return false;
    }

    /**
     * widthHeight is written to both WEBVIEW_FULLFIT and WEBVIEW_CLBTN, and WEBVIEW_BKCOLOR is set
     * to "1", before the page is opened.
     */
    public static void ntOpenWebView(String url, String widthHeight) {
        SdkMgr.getInst().setPropStr("WEBVIEW_BKCOLOR", "1");
        SdkMgr.getInst().setPropStr("WEBVIEW_FULLFIT", widthHeight);
        SdkMgr.getInst().setPropStr("WEBVIEW_CLBTN", widthHeight);
        SdkMgr.getInst().ntOpenWebView(url);
    }

    public static void setPropStr(String key, String value){
        SdkMgr.getInst().setPropStr(key, value);
    }

    /**
     * Uses an empty default and also guards against null, so a missing key reads as an empty
     * string.
     */
    public static String getPropStr(String key){
        String dataValue = SdkMgr.getInst().getPropStr(key, "");
        if(null == dataValue) dataValue = "";
        return dataValue;
    }

    public static void setPropInt(String key, int value) {
        SdkMgr.getInst().setPropInt(key, value);
    }

    /**
     * A missing key reads as 0.
     */
    public static int getPropInt(String key){
        return SdkMgr.getInst().getPropInt(key, 0);
    }

    public static boolean hasFeature(String featureType) {
        return SdkMgr.getInst().hasFeature(featureType);
    }

    public static void ntUpLoadUserInfo() {
        SdkMgr.getInst().ntUpLoadUserInfo();
    }

    public static String getSDKVersion(String productId) {
        String version = SdkMgr.getInst().getSDKVersion(productId);
        if (version == null) {
            version = "";
        }
        return version;
    }

    public static String getMobileModel() {
        String model = UniSdkUtils.getMobileModel();
        if (model == null) {
            model = "";
        }
        return model;
    }

    public static String getMobileModel2() {
        String model = UniSdkUtils.getMobileModel2();
        if (model == null) {
            model = "";
        }
        return model;
    }

    public static String getPlatform() {
        String sp = SdkMgr.getInst().getPlatform();
        if (sp == null) {
            sp = "";
        }
        return sp;
    }

    /**
     * Returns "0" when READ_PHONE_STATE is not granted, and in that case only starts the
     * permission request with REQUEST_READ_PHONE_STATE, so the caller must ask again after the
     * user answers. With the permission, it returns the subscriber id from TelephonyManager, or
     * "0" when that is null.
     */
    public static String getMobileIMEI() {
        TelephonyManager telephonyManager;
        Context context = AppActivity.getContext();
        String dev_id = "0";
        int hasSELFPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        if (hasSELFPermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(AppActivity.getContext(), new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_READ_PHONE_STATE);
        } else {
            telephonyManager = (TelephonyManager) AppActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String temp_dev_id = telephonyManager.getSubscriberId();
            if (temp_dev_id != null) {
                dev_id = temp_dev_id;
            }
        }
        return dev_id;
    }

    public static boolean isWifiConnect() {
        return UniSdkUtils.isWifiConnect(AppActivity.getContext());
    }

    public static boolean isNetworkAvailable()  {
        return UniSdkUtils.isNetworkAvailable(AppActivity.getContext());
    }

    /**
     * Both null and an empty id come back as "".
     */
    public static String getDeviceUDID() {
        String did = UniSdkUtils.getDeviceUDID(AppActivity.getContext());
        if (null == did || did.isEmpty()) {
            did = "";
        }
        return did;
    }

    public static String getAppPackageName() {
        String packageName = UniSdkUtils.getAppPackageName(AppActivity.getContext());
        if (null == packageName || packageName.isEmpty()) {
            packageName = "";
        }
        return packageName;
    }

    public static String ntGetLocation() {
        return "";
    }

    /**
     * Reports the default display's size in pixels as JSON, for example
     * {"width":1080,"height":1920}.
     */
    public static String getDeviceSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        AppActivity.getContext().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("width", width);
            jdata.put("height", height);
        } catch (JSONException e) {
        }
        return jdata.toString();
    }

    public static int DRPF(String content) {
        return SdkMgr.getInst().DRPF(content);
    }

    public static void Vibrate(int millisecond) {
        Vibrator vibrator;
        vibrator = (Vibrator) AppActivity.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    /**
     * Total device memory in megabytes: totalMem is in bytes and is divided by 1024*1024 as a
     * float, so 4294967296 bytes gives 4096.0.
     */
    public static float getPhysicalMemory() {
        ActivityManager am = (ActivityManager) AppActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        System.out.println("可用内存---->>>" + (mi.totalMem / (1024 * 1024.0f)));
        return (mi.totalMem / (1024 * 1024.0f));
    }

    /**
     * Same conversion applied to availMem, the memory currently available; 1610612736 bytes gives
     * 1536.0.
     */
    public static float getAvailableMemory() {
        ActivityManager am = (ActivityManager) AppActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        System.out.println("可用内存---->>>" + (mi.availMem / (1024 * 1024.0f)));
        return (mi.availMem / (1024 * 1024.0f));

    }

    /**
     * Registers a receiver for ACTION_BATTERY_CHANGED, so batteryLevel is refreshed on every
     * battery broadcast. The constructor calls it once, and each further call registers another
     * receiver and replaces the static references.
     */
    public void BatteryState() {
        batteryLevelRcvr = new BroadcastReceiver() {

            public void onReceive(Context context, Intent intent) {
                int rawlevel = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                int level = -1;
                // The level is a percentage of scale: rawlevel 45 with scale 50 gives 90. A
                // missing extra (-1) or a scale of 0 leaves -1, which also avoids a division by
                // zero.
                if (rawlevel >= 0 && scale > 0) {
                    level = (rawlevel * 100) / scale;
                }
                setBatteryLevel(level);
            }
        };
        batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Context mContext = AppActivity.getContext();
        mContext.registerReceiver(batteryLevelRcvr, batteryLevelFilter);
    }

    public static void setBatteryLevel(int level) {
        batteryLevel = level;
    }

    public static int getBattery() {
        return batteryLevel;
    }

    /**
     * Returns 5 when Wi-Fi is connected and 0 otherwise; other network types are not told apart.
     */
    public static int getNetworkType() {
        int netStrength = 0;
        if (isWifiConnect()) {
            netStrength = 5;
        }
        return netStrength;
    }

    public static int getWifiStrength() {
        int netStrength = 0;
        return netStrength;
    }

    public static int get4GStrength() {
        int netStrength = 0;
        return netStrength;
    }

    /**
     * Calls the GM handle directly on the calling thread, without posting to the GL thread;
     * onExtendFuncCall uses it to pass "getToken" and "closed".
     */
    public void callLuaGmCallback(final String message) {
        if(mGmCallbackFunc != 0) {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mGmCallbackFunc, message);
        }
    }

    /**
     * Stores the handle on the singleton; passing 0 stops GM events from reaching Lua.
     */
    public static void setGmCallback(int callback_func){
        SdkLua.getInst().mGmCallbackFunc = callback_func;
    }

    /**
     * Answers the SDK's genToken request, which onExtendFuncCall reports to Lua as "getToken", by
     * sending the token back through ntExtendFunc with methodId ntSetGenTokenResponse.
     */
    public static void setGmToken(String gmToken){
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("methodId", "ntSetGenTokenResponse");
            jsonObject.put("response", gmToken);
            SdkMgr.getInst().ntExtendFunc(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as gmOpenWebview with an empty refer.
     */
    public static void showGmWebview() {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("methodId", "ntOpenGMPage");
            jsonObject.put("refer", "");
            SdkMgr.getInst().ntExtendFunc(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void gmOpenWebview(String refer) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("methodId", "ntOpenGMPage");
            jsonObject.put("refer", refer);
            SdkMgr.getInst().ntExtendFunc(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the role id through the ntSetRoleId extend method; if building the JSON fails, the
     * error is logged and nothing is sent.
     */
    public static void setGmRoleId(String roleId){
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("methodId", "ntSetRoleId");
            jsonObject.put("roleId", roleId);
            SdkMgr.getInst().ntExtendFunc(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void ntExtendFunc(String jsonString) {
        // only logs malformed JSON; the call is forwarded either way
        try {
            JSONObject params = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkMgr.getInst().ntExtendFunc(jsonString);
    }

    /**
     * Validates like ntExtendFunc but sends the string to SDKPharos instead of SdkMgr.
     */
    public static void ntExtendPharosFunc(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SDKPharos.getInstance().extendFunc(jsonString);
    }

    /**
     * The byte array is passed as the only element of an Object array next to the JSON string.
     */
    public static void ntExtendFuncWithData(String jsonString, byte[] data) {
        try {
            JSONObject params = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkMgr.getInst().ntExtendFunc(jsonString, new Object[]{data});
    }


    /**
     * Only onPharosServer reaches Lua; the result, policy and QoS callbacks just log their JSON.
     * The server callback posts to the GL thread and reads mpharosCallback when the runnable runs,
     * so a handle set or cleared in between takes effect.
     */
    public PharosListener pharosCallbackInit(){
        PharosListener pharosListener = new PharosListener() {
            @Override
            public void onResult(final JSONObject data) {
                UniSdkUtils.i("SdkLua", "pharosCallbackOnResult, jsonData:" + data.toString());
            }

            @Override
            public void onPharosPolicy(final JSONObject data) {
                UniSdkUtils.i("SdkLua", "pharosCallbackOnPharosPolicy, jsonData:" + data.toString());
            }

            @Override
            public void onPharosQos(final JSONObject data) {
                UniSdkUtils.i("SdkLua", "pharosCallbackOnPharosQos, jsonData:" + data.toString());
            }

            @Override
            public void onPharosServer(final JSONObject data) {
                UniSdkUtils.i("SdkLua", "pharosCallbackOnPharosServer, jsonData:" + data.toString());
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mpharosCallback != 0) {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mpharosCallback, data.toString());
                        }
                    }
                });
            }
        };
        return pharosListener;
    }

    /**
     * Passes the JSON straight to the download instance, whose progress and finish events come
     * back through the listener built by orbitsCallbackInit.
     */
    public static void ntExtendOrbitFunc(String jsonString) {
        SdkMgr.getDLInst().extendFunc(jsonString);
    }

    /**
     * Progress and finish events are each posted to the GL thread and forwarded as JSON strings to
     * their own Lua handle. An event that arrives while its handle is 0 is dropped without a log
     * line.
     */
    public DownloadListener orbitsCallbackInit(){
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onProgress(final JSONObject data) {
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        if(morbitsProgressCallback != 0) {
                            Log.d("orbits onProgress", data.toString());
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(morbitsProgressCallback, data.toString());
                        }
                    }
                });
            }

            @Override
            public void onFinish(final JSONObject data) {

                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if(morbitsFinishCallback != 0) {
                            Log.d("orbits onFinish", data.toString());
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(morbitsFinishCallback, data.toString());
                        }
                    }
                });
            }
        };
        return downloadListener;
    }

    /**
     * One shared player serves both live streams and local files. Start methods create it when it
     * is null, and stopPlayCCLive and onDestroy release it and set it back to null.
     */
    private static IjkMediaPlayer mCCLivePlayer = null;
    /**
     * Assigned only after __instance has been constructed, because its initializer comes later in
     * static initialization order.
     */
    private static final String TAG = Cocos2dxActivity.class.getSimpleName();
    public TelephonyManager mTelephonyManager;
    public PhoneStateListener mListener;
    public int netSignalStrength = 0;
    /**
     * Handles for the pharos-server, download-progress and download-finish Lua functions; 0 means
     * not registered.
     */
    private int mpharosCallback = 0;
    private int morbitsProgressCallback = 0;
    private int morbitsFinishCallback = 0;
    public DownloadListener mDownloadListener;
    /**
     * Called by the player when a frame is ready. The texture update and the Lua call both run on
     * the GL thread, where the engine renders. Lua gets width, height and texture name as strings,
     * for example {"width":"1280","height":"720","texture":"5"}. The null check sits inside the
     * runnable because the player may be released between the post and the run.
     */
    private static IMediaPlayer.OnRequestUpdateTexture mOnRequestRedraw = new IMediaPlayer.OnRequestUpdateTexture() {
        public void onRequestUpdateTexture() {
            Cocos2dxActivity activity = AppActivity.getContext();
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mCCLivePlayer != null) {
                            mCCLivePlayer.updateTextureContent();
                            JSONObject jo=new JSONObject();
                            jo.put("width", String.valueOf(mCCLivePlayer.getVideoWidth()));
                            jo.put("height", String.valueOf(mCCLivePlayer.getVideoHeight()));
                            jo.put("texture", String.valueOf(mCCLivePlayer.getTextureName()));
                            if (getInst().ccLiveUpdateTextureCallback != 0) {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLiveUpdateTextureCallback,jo.toString());
                            }
                        }
                    } catch (Exception e) {
                        NgLog.i(" CCLive ", "OnRequestUpdateTexture");
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Joins the list with commas and no trailing comma, so ["high","low"] becomes "high,low" and
     * an empty list gives "". The joined string is sent together with currStr to the vbr-list
     * handle.
     */
    private static IMediaPlayer.onGetVbrListListener mOnGetVideoUrlListener = new IMediaPlayer.onGetVbrListListener() {
        public void setVbrList(final List<String> list, final String currStr) {
            Cocos2dxActivity activity = AppActivity.getContext();
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String vbrStr="";
                        for (int i=0; i<list.size(); i++){
                            Log.d(TAG,"========vbr list debug ===="+list.get(i));
                            if( i < list.size()-1 ){
                                vbrStr = vbrStr + list.get(i) + ",";
                            }
                            else {
                                vbrStr = vbrStr + list.get(i);
                            }
                        }
                        JSONObject jo=new JSONObject();
                        jo.put("vbrList", vbrStr);
                        jo.put("currVbr", currStr);
                        if(getInst().ccLiveGetVbrListCallback != 0) {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLiveGetVbrListCallback,jo.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private static IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(IMediaPlayer mp, final int percent) {
            Cocos2dxActivity activity = AppActivity.getContext();
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(TAG,"mBufferingUpdateListener: " + percent);
                        // Values from 0 to 99 count as still buffering. 100 or more, and any
                        // negative value, fall through to the else branch and report the player as
                        // ready with the fixed string "IjkMediaPlayer-onPrepared": 45 goes to the
                        // buffer handle, while 100 and -1 go to the ready handle.
                        if (percent >= 0 && percent < 100) {
                            if(getInst().ccLiveBufferUpdateCallback != 0) {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLiveBufferUpdateCallback, "IjkMediaPlayer-onBufferingUpdate");
                            }
                        }else{
                            if(getInst().ccLiveReadyPlayCallback != 0) {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLiveReadyPlayCallback, "IjkMediaPlayer-onPrepared");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Reports the end of playback to Lua with a fixed string; the player is not released here.
     */
    private static IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            Cocos2dxActivity activity = AppActivity.getContext();
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(TAG,"mCompletionListener: ");
                        if(getInst().ccLivePlayFinishCallback != 0) {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLivePlayFinishCallback, "IjkMediaPlayer-onCompletion");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Forwards the player's HTTP statistics string unchanged to its handle.
     */
    private static IMediaPlayer.onReportStatics mReportStatics = new IMediaPlayer.onReportStatics() {
        public void reportHttpStatics(final String str) {
            Cocos2dxActivity activity = AppActivity.getContext();
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(getInst().ccLiveReportStaticsCallback != 0) {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLiveReportStaticsCallback, str);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Both error codes go to the log, but Lua only receives a fixed string. The method returns
     * true at once, before the posted runnable has run.
     */
    private static IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, final int framework_err, final int impl_err) {
            Cocos2dxActivity activity = AppActivity.getContext();
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(TAG,"mErrorListener: " + framework_err + "," + impl_err);
                        if(getInst().ccLivePlayFailCallback != 0) {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLivePlayFailCallback, "IjkMediaPlayer-onError");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
    };

    /**
     * Lua handles for player events, fetched messages and permission results, each 0 until its
     * setter is called.
     */
    private int ccLiveUpdateTextureCallback = 0;
    private int ccLiveGetVbrListCallback = 0;
    private int ccLiveFetchMessageCallback = 0;
    private int ccLiveReadyPlayCallback = 0;
    private int ccLiveBufferUpdateCallback = 0;
    private int ccLivePlayFinishCallback = 0;
    private int ccLivePlayFailCallback = 0;
    private int ccLiveReportStaticsCallback = 0;
    private int onRequestPermissionsResultLuaId = 0;
    /**
     * The friend-query callbacks are required by QueryFriendListener and do nothing here.
     */
    @Override
    public void onQueryMyAccountFinished(AccountInfo account) {
    }

    @Override
    public void onQueryFriendListFinished(List<AccountInfo> accounts) {
    }

    @Override
    public void onQueryAvailablesInviteesFinished(List<AccountInfo> invitees) {
    }

    @Override
    public void onInviterListFinished(List<AccountInfo> inviters) {
    }

    @Override
    public void onInviteFriendListFinished(List<String> inviteCodes) {
    }

    @Override
    public void onApplyFriendFinished(boolean isSuccess) {
    }

    @Override
    public void onQueryFriendListInGameFinished(List<AccountInfo> friendsList) {
    }

    /**
     * Always calls the Lua global LoginPorts_onOpenWebViewFinishedAndroidCallback on the calling
     * thread. If param is not JSON or has no surveyId, the exception is swallowed and Lua receives
     * only the action, so an action "done" gives {"action":"done"}.
     */
    @Override
    public void OnWebViewNativeCall(String action, String param) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("action", action);
            JSONObject jParams = new JSONObject(param);
            String surveyId = jParams.getString("surveyId");
            jo.put("surveyId", surveyId);
            UniSdkUtils.i("SdkLua", "OnWebViewNativeCall, action:"+action+", surveyId: "+surveyId);
            UniSdkUtils.i("SdkLua", "OnWebViewNativeCall, jdata:"+jo.toString());
        } catch (JSONException e) {
        }
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LoginPorts_onOpenWebViewFinishedAndroidCallback",jo.toString());
    }

    /**
     * Wraps the flag as {"result":true} or {"result":false} for the Lua global
     * LoginPorts_onIsDarenUpdated.
     */
    public void onIsDarenUpdated(boolean isSuccess) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("result", isSuccess);
        } catch (JSONException e) {
        }
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LoginPorts_onIsDarenUpdated",jo.toString());
    }

    /**
     * Dispatches SDK extend-function callbacks by methodId. The three location methods pass the
     * raw JSON to fixed LBSService globals; genToken and onWebClose go to the GM handle;
     * showRealnameDialog is answered from the REAL_NAME_VERIFIED property; anything else goes to
     * ExtendFunc_Callback. Input that is not JSON or has no methodId is only logged and reaches no
     * Lua function.
     */
    @Override
    public void onExtendFuncCall(String func) {
        try {
            JSONObject jsonData = new JSONObject(func);
            String methodId = jsonData.getString("methodId");
            Log.d("onExtendFuncCall",methodId);
            Log.d("onExtendFuncCall",func);
            if(methodId.equals("getLocation"))
            {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LBSService_OnGetLocation",func);
            } else    if(methodId.equals("getNearby")){
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LBSService_OnGetNearBy",func);
            }else   if(methodId.equals("isProviderEnable")){
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LBSService_OnlbsAuthorization",func);
            }else   if(methodId.equals("genToken")){
                callLuaGmCallback("getToken");
            }else   if(methodId.equals("onWebClose")){
                callLuaGmCallback("closed");
            }else   if(methodId.equals("showRealnameDialog")){
                JSONObject jo = new JSONObject();
                int isVerify = SdkMgr.getInst().getPropInt("REAL_NAME_VERIFIED", 0);
                // Any non-zero property value counts as verified, so 0 or a missing property gives
                // {"result":false}.
                jo.put("result", isVerify != 0);
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LoginPorts_onRealNameVerify", jo.toString());
            }else{
                Log.d("onExtendFuncCall","ExtendFuncCallback");
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("ExtendFunc_Callback", func);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both colours are required. If either key is missing, neither property is written, because
     * getString throws before the first setPropStr.
     */
    public static void SetQRColor(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String foregroundColor = params.getString("foregroundColor");
            String backgroundColor = params.getString("backgroundColor");
            SdkMgr.getInst().setPropStr("UNI_QRCODE_FOREGROUND_COLOR", foregroundColor);
            SdkMgr.getInst().setPropStr("UNI_QRCODE_BACKGROUND_COLOR", backgroundColor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * All five keys are required, and a missing one throws before anything is sent. A diagnostic
     * line with the parameters joined by semicolons goes to the Lua global LBSSerivce_OnError
     * first. The finished result comes back through createQRCodeDone.
     */
    public static void CreateQRCode(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String qrcodeString = params.getString("content");
            int width = params.getInt("width");
            int height = params.getInt("height");
            String savePathStr = params.getString("fileName");
            String logo = params.getString("logo");
            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LBSSerivce_OnError","准备生成二维码"+qrcodeString+";"+width+";"+height+";"+savePathStr+";"+logo);
            // An empty logo selects the overload without a logo; any other value is passed as the
            // logo argument.
            if(logo.equals("")) {
                SdkMgr.getInst().ntCreateQRCode(qrcodeString, width, height, savePathStr);
            }
            else {
                SdkMgr.getInst().ntCreateQRCode(qrcodeString, width, height, savePathStr, logo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the SDK scanner with an empty string and 0; the outcome arrives in codeScannerFinish.
     */
    public static void PressentQRCodeScanner() {
        SdkMgr.getInst().ntPresentQRCodeScanner("", 0);
    }

    @Override
    public void createQRCodeDone(String s) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("QRCodeSystem_OnCreateQRCode",s);
    }

    /**
     * Every result is first echoed to LBSSerivce_OnError as a diagnostic line. Code 21 passes the
     * scanned text to QRCodeSystem_OnScannerQRCode. Any other code sends only {"code":n} to
     * QRCodeSystem_OnScannerQRCodeFailed, so s is not forwarded on that path.
     */
    @Override
    public void codeScannerFinish(int code, String s) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LBSSerivce_OnError","扫描二维码"+code+";"+s+";");
        if(code == 21 ) {
            Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("QRCodeSystem_OnScannerQRCode",s);
        }
        else {
            Log.d("code scanner other code :", "" + code);
            try {
                JSONObject json = new JSONObject();
                json.put("code",code);
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("QRCodeSystem_OnScannerQRCodeFailed",json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All eight keys must be present, because every getString runs before the first property is
     * written. A missing key therefore leaves every property unchanged and the page unopened.
     * Otherwise WEBVIEW_FULLFIT is set to "1", and the user-info properties and a custom log JSON
     * holding a fixed project tag and the player name are set before ntOpenEchoes.
     */
    public static void ntOpenEchoes(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String URL = params.getString("URL");
            String SERVERLIST = params.getString("SERVERLIST");
            String APPVER = params.getString("APPVER");
            String USRSTATUS = params.getString("USRSTATUS");
            String UID = params.getString("UID");
            String NAME = params.getString("NAME");
            String HOSTID = params.getString("HOSTID");
            String HOSTNAME = params.getString("HOSTNAME");
            SdkMgr.getInst().setPropStr("WEBVIEW_FULLFIT", "1");
            SdkMgr.getInst().setPropStr("ECHOES_URL", URL);
            SdkMgr.getInst().setPropStr("ECHOES_SERVERLIST", SERVERLIST);
            SdkMgr.getInst().setPropStr("ECHOES_APPVER", APPVER);
            SdkMgr.getInst().setPropStr("ECHOES_USR_STATUS", USRSTATUS);
            SdkMgr.getInst().setPropStr("USERINFO_UID", UID);
            SdkMgr.getInst().setPropStr("USERINFO_NAME", NAME);
            SdkMgr.getInst().setPropStr("USERINFO_HOSTID", HOSTID);
            SdkMgr.getInst().setPropStr("USERINFO_HOSTNAME", HOSTNAME);
            org.json.JSONObject custom_log = new org.json.JSONObject();
            custom_log.put("project", "h18na");
            custom_log.put("nickname", NAME);
            String customlogStr = custom_log.toString();
            SdkMgr.getInst().setPropStr("ECHOES_CUSTOM_LOG", customlogStr);
            SdkMgr.getInst().ntOpenEchoes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the player on the GL thread, where the player callbacks also touch it,
     * and sets the field to null so the next start method builds a new player.
     */
    public void onDestroy() {

        Cocos2dxActivity activity = AppActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCCLivePlayer != null) {
                        mCCLivePlayer.stopPlay();
                        mCCLivePlayer.release();
                        mCCLivePlayer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the video and mutes it with setMuted(1); onResume reverses both with
     * resumeVideoDisplay and setMuted(0). Both are queued on the GL thread and do nothing when no
     * player exists.
     */
    public void onPause() {
        Log.d(TAG,"SdkLua onPause");

        Cocos2dxActivity activity = AppActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCCLivePlayer != null) {
                        Log.d(TAG,"SdkLua onPause:mCCLivePlayer pauseVideoDisplay");
                        mCCLivePlayer.pauseVideoDisplay();
                        mCCLivePlayer.setMuted(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onResume() {
        Cocos2dxActivity activity = AppActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCCLivePlayer != null) {
                        Log.d(TAG,"SdkLua onResume:mCCLivePlayer resumeVideoDisplay");
                        mCCLivePlayer.resumeVideoDisplay();
                        mCCLivePlayer.setMuted(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only recordAudioRequestCode (105) is handled. The voice permission handle receives
     * {"success":"true"} exactly when resultCode is 0, and "false" otherwise, as a string rather
     * than a boolean.
     */
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        NgLog.i(" SdkLua ", "onActivityResult ... " + String.valueOf(requestCode));
        if(requestCode == recordAudioRequestCode) {
            Cocos2dxActivity activity = AppActivity.getContext();
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        NgLog.i(" NgVoiceCallBackListener ", "onRequestPermissions ... ");
                        JSONObject jo = new JSONObject();
                        jo.put("success", String.valueOf(resultCode == 0));
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(NgVoiceCallBackListener.onRequestPermissionsFunc,jo.toString());
                        NgLog.i(" NgVoiceCallBackListener ", "onRequestPermissions CallBack Success");
                    } catch (JSONException e) {
                        NgLog.i(" NgVoiceCallBackListener ", "onRequestPermissions CallBack Exception");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Each of these setters stores a Lua handle on the singleton. Listeners read the field when
     * their GL-thread runnable runs, so a later setter call also affects events that are already
     * queued.
     */
    public static void setPharosCallback(int callback_func){
        SdkLua.getInst().mpharosCallback = callback_func;
    }
    public static void setOrbitsProgressCallback(int callback_func){
        SdkLua.getInst().morbitsProgressCallback = callback_func;
    }
    public static void setOrbitsFinishCallback(int callback_func){
        SdkLua.getInst().morbitsFinishCallback = callback_func;
    }

    public static void ntSetFloatBtnVisible(boolean isShow){
        SdkMgr.getInst().ntSetFloatBtnVisible(isShow);
    }

    public static void ntGetAnnouncementInfo(){
        SdkMgr.getInst().ntGetAnnouncementInfo();
    }

    /**
     * Every listed key is required and uid must parse as a long, for example "12345". Any failure,
     * whether JSON or number format, is caught by the broad catch and only logged, and nothing
     * plays. An existing player is reused and gets all six listeners set again, so a second call
     * does not create a second player.
     */
    public static void startPlayCCLive(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String URL = params.getString("mobileUrl");
            String SRC = params.getString("src");
            String URS = params.getString("urs");
            String UID = params.getString("uid");
            String SID = params.getString("sid");
            String VBRNAME = params.getString("vbrname");
            String HOSTID = params.getString("hostID");
            String CLIENTTYPE = params.getString("clientType");
            boolean debugMode = params.getBoolean("debugMode");
            boolean mediaCode = params.getBoolean("mediaCode");

            if (mCCLivePlayer == null) {
                mCCLivePlayer = new IjkMediaPlayer();
            }
            // debugMode maps to dev mode 1 or 0, and mediaCode is handed to setMediaCodecEnabled
            // to turn the platform MediaCodec decoder on or off.
            mCCLivePlayer.setDevMode(debugMode ? 1 : 0);
            mCCLivePlayer.setOnReUpdateTextureListener(mOnRequestRedraw);
            mCCLivePlayer.setOnGetVbrListListener(mOnGetVideoUrlListener);
            mCCLivePlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mCCLivePlayer.setOnCompletionListener(mCompletionListener);
            mCCLivePlayer.setOnReportStatics(mReportStatics);
            mCCLivePlayer.setOnErrorListener(mErrorListener);
            Log.d(TAG,"===========is support media codec enabled=======" + mCCLivePlayer.getPreferH264Decoder());

            mCCLivePlayer.setMediaCodecEnabled(mediaCode);
            // Builds the log info for StartPlay: sid is sent as udid, hostID as game_server, uid
            // as game_uid, clientType as client_type and urs as game_urs.
            JSONObject jo = new JSONObject();
            jo.put("udid", SID);
            jo.put("game_server", HOSTID);
            jo.put("game_uid", UID);
            jo.put("client_type",CLIENTTYPE);
            jo.put("game_urs", URS);
            String logInfo = jo.toString();
            mCCLivePlayer.StartPlay(URL, SRC, URS, Long.parseLong(UID), SID, VBRNAME, logInfo, false);
        } catch (Exception e){
            NgLog.i(" CCLive ", "startPlayCCLive");
            e.printStackTrace();
        }
    }

    /**
     * Plays a local file through the same shared player and listeners as the live stream; loopNum
     * goes to setLoopLocalFileNumber before StartPlay.
     */
    public static void startPlay(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String movieFilePath = params.getString("movieFilePath");
            int loopNum = params.getInt("loopNum");
            boolean debugMode = params.getBoolean("debugMode");
            boolean mediaCode = params.getBoolean("mediaCode");

            if (mCCLivePlayer == null) {
                mCCLivePlayer = new IjkMediaPlayer();
            }
            mCCLivePlayer.setDevMode(debugMode ? 1 : 0);
            mCCLivePlayer.setOnReUpdateTextureListener(mOnRequestRedraw);
            mCCLivePlayer.setOnGetVbrListListener(mOnGetVideoUrlListener);
            mCCLivePlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mCCLivePlayer.setOnCompletionListener(mCompletionListener);
            mCCLivePlayer.setOnReportStatics(mReportStatics);
            mCCLivePlayer.setOnErrorListener(mErrorListener);
            Log.i(" CCLive ", "startPlay movieFilePath " + movieFilePath);
            Log.d(TAG,"===========is support media codec enabled=======" + mCCLivePlayer.getPreferH264Decoder());
            mCCLivePlayer.setMediaCodecEnabled(mediaCode);
            mCCLivePlayer.setLoopLocalFileNumber(loopNum);
            mCCLivePlayer.StartPlay(movieFilePath);
        } catch (Exception e){
            NgLog.i(" CCLive ", "startPlay");
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared player if needed, only to ask for its preferred H.264 decoder. The answer
     * is true only when that name is non-null and non-empty. A player created here stays allocated
     * and is reused by the next start method.
     */
    public static boolean isSupportMediaCodec()
    {
        try {
            if (mCCLivePlayer == null) {
                mCCLivePlayer = new IjkMediaPlayer();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        if(mCCLivePlayer.getPreferH264Decoder() != null && !mCCLivePlayer.getPreferH264Decoder().isEmpty()) return  true;
        return false;
    }

    /**
     * Returns 0 when no player exists or the JSON lacks an integer channel_id or room_id;
     * otherwise it returns the player's own result.
     */
    public static int OpenCCAppWithRoomId(String jsonString){
        int result = 0;
        try {
            JSONObject params = new JSONObject(jsonString);
            int channel_id = params.getInt("channel_id");
            int room_id = params.getInt("room_id");
            Cocos2dxActivity activity = AppActivity.getContext();
            if(mCCLivePlayer != null){
                result = mCCLivePlayer.OpenCCAppWithRoomId(activity, room_id, channel_id);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns 1 only when some activity resolves the VIEW intent for the uri and startActivity
     * returns without throwing, because result is set after the launch; in every other case it
     * returns 0. Checking queryIntentActivities first avoids calling startActivity with no
     * handler, which on the platform throws ActivityNotFoundException.
     */
    public static int OpenUUAppWithUri(String uri){
        int result = 0;
        try {
            Intent i=new Intent("android.intent.action.VIEW",Uri.parse(uri));

            Cocos2dxActivity activity = AppActivity.getContext();
            if (activity!=null) {
                PackageManager pm = activity.getPackageManager();
                List<ResolveInfo> resolves = pm.queryIntentActivities(i, 0);
                if (!resolves.isEmpty()) {
                    activity.startActivity(i);
                    result = 1;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs on the calling thread, whereas onDestroy queues the same release on the GL thread.
     * Afterwards the start methods create a fresh player, and a texture callback that is already
     * queued sees null and skips.
     */
    public static void stopPlayCCLive() {
        try {
            if (mCCLivePlayer != null) {
                mCCLivePlayer.stopPlay();
                mCCLivePlayer.release();
                mCCLivePlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles for player events. Each is read by its static listener when the listener's runnable
     * runs, and 0 turns that event off.
     */
    public static void setLiveUpdateTextureCallback(int callback_func) {
        SdkLua.getInst().ccLiveUpdateTextureCallback = callback_func;
    }
    public static void setLiveGetVbrListCallback(final int callback_func) {
        SdkLua.getInst().ccLiveGetVbrListCallback = callback_func;
    }
    /**
     * Read by fetchCCMsg rather than by a player listener.
     */
    public static void setLiveFetchMessageCallback(final int callback_func) {
        SdkLua.getInst().ccLiveFetchMessageCallback = callback_func;
    }
    public static void setLiveReadyPlayCallback(final int callback_func) {
        SdkLua.getInst().ccLiveReadyPlayCallback = callback_func;
    }
    public static void setLiveBufferUpdateCallback(final int callback_func) {
        SdkLua.getInst().ccLiveBufferUpdateCallback = callback_func;
    }
    public static void setLivePlayFinishCallback(final int callback_func) {
        SdkLua.getInst().ccLivePlayFinishCallback = callback_func;
    }
    public static void setLivePlayFailCallback(final int callback_func) {
        SdkLua.getInst().ccLivePlayFailCallback = callback_func;
    }
    public static void setLiveReportStaticsCallback(final int callback_func) {
        SdkLua.getInst().ccLiveReportStaticsCallback = callback_func;
    }

    /**
     * Passes the JSON to the message SDK's control call with a fixed second argument of 0 and
     * returns its result to Lua.
     */
    public static int callCCMsgSdkFunc(String jsonParams) {
        Log.d(TAG, "callCCMsgSdkFunc: "+jsonParams);
        return CCMsgSdk.shareInstance().control(jsonParams,0);
    }

    /**
     * Request code for the READ_PHONE_STATE request made by getMobileIMEI.
     */
    public static final int REQUEST_READ_PHONE_STATE = 0;
    /**
     * Request code shared by ngVoiceRequestPermissions and onActivityResult, which matches on it.
     */
    public static int recordAudioRequestCode = 105;
    /**
     * Maximum duration put into the voice settings by ntVoiceInit.
     */
    private static final int sRecordAudioDuration = 6000;

    /**
     * Stores the handle used by onRequestPermissionsResultCallbackLua; 0 turns the Lua callback
     * off.
     */
    public static void setOnRequestPermissionsRequestCallback(int functionid) {
        Log.d(TAG, "setOnRequestPermissionsRequestCallback: functionid = " + String.valueOf(functionid));
        SdkLua.getInst().onRequestPermissionsResultLuaId = functionid;
    }
    /**
     * Gets system's language, e.g. "zh-CN", "en-US", "de-DE", "zh-TW"
     *
     * @return the language tag of the system locale
     */
    public static String getGameLanguage() {
        Locale current;

        // From API 24 (N) the configuration holds a locale list whose first entry is the primary
        // locale; earlier versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            current = Resources.getSystem().getConfiguration().locale;
        }

        String language = current.toLanguageTag();

        return language;
    }

    /**
     * Get country
     * @return Current country
     */
    public static String getDeviceCountry()  {

        Locale current;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            current = Resources.getSystem().getConfiguration().locale;
        }

        // getCountry gives the region code, for example "US" for en-US, or an empty string when
        // the locale has no region.
        String country = current.getCountry();

        return country;
    }

    /**
     * Pulls pending messages from the message SDK and forwards, on the calling thread, only those
     * that contain the exact text "cmd": "pub" with one space after the colon, making one Lua call
     * per message. A message serialized without that space is skipped. Any exception, including a
     * null list, ends the loop and leaves the remaining messages unsent.
     */
    public static void fetchCCMsg() {
        Log.d(TAG, "fetchCCMsg: ");

        List<String> message = CCMsgSdk.shareInstance().fetchMessage();
        int i=0;
        try {
            while(i < message.size()){
                String msg = message.get(i);
                Log.d(TAG,"========message list ===="+msg);
                if(msg.indexOf("\"cmd\": \"pub\"")==-1){
                    i++;
                    continue;
                }
                if(getInst().ccLiveFetchMessageCallback != 0) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInst().ccLiveFetchMessageCallback,msg);
                }
                i++;
            }
             }catch(Exception e){
                 Log.d(TAG,"fetchCCMsg Exception");
                 e.printStackTrace();
             }
    }

    public static void setIsUseOkhttp(boolean useOkhttp) {
        DownloadProxy.getInstance().setIsUseOkhttp(useOkhttp);
    }

    /**
     * event_name and ad_channel are required, and af_revenue is copied only when present. The
     * event is tracked with a JSON string such as {"ad_channel":"x","af_revenue":"9.99"}.
     */
    public static void ntAppsflyerLog(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String eventName = params.getString("event_name");
            String adChannel = params.getString("ad_channel");

            JSONObject logParams = new JSONObject();
            logParams.put("ad_channel", adChannel);
            if (params.has("af_revenue")) {
                String afRevenue = params.getString("af_revenue");
                logParams.put("af_revenue", afRevenue);
            }
            String upParams = logParams.toString();
            SdkMgr.getInst().ntTrackCustomEvent(eventName, upParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a map with one entry, keyed by wb_channel and holding uid, as the setCustomUserId
     * event.
     */
    public static void setCustomUserIdWarnerBros(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String uid = params.getString("uid");
            String channel = params.getString("wb_channel");
            Map<String, String> chnlDtl = new HashMap<String, String>();
            chnlDtl.put(channel,uid);
            AdvertMgr.getInst().trackEvent("setCustomUserId",chnlDtl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole parsed JSON, serialized again, becomes the value under the wb_channel key, and
     * event_name is used as the event name.
     */
    public static void sentCustomTrackEventWarnerBros(String jsonString) {
        try {
            JSONObject params = new JSONObject(jsonString);
            String event_name = params.getString("event_name");
            String channel = params.getString("wb_channel");
            Map<String, String> chnlDtl = new HashMap<String, String>();
            chnlDtl.put(channel,params.toString());
            AdvertMgr.getInst().trackEvent(event_name,chnlDtl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the text before the first comma, so "abc,def" becomes "abc"; a value without a
     * comma is sent unchanged under a fixed key.
     */
    public static void setFCMDeviceTokenWarnerBros(String devId) {
        String devID = devId;
        if(devID.contains(",")) devID = devId.split(",")[0];
        Map<String, String> chnlDtl = new HashMap<String, String>();
        chnlDtl.put("singular",devID);
        AdvertMgr.getInst().trackEvent("setFCMDeviceToken",chnlDtl);
    }

    /**
     * The argument is stored as LANGUAGE_CODE exactly as given and is not parsed as JSON. The
     * setLanguage extend call carries no language itself, so the property is written before it is
     * sent.
     */
    public static void setUnisdkLanguage(String jsonString) {
        String languageCode = jsonString;
        try {
            JSONObject params = new JSONObject();
            params.put("methodId", "setLanguage");
            SdkMgr.getInst().setPropStr("LANGUAGE_CODE", languageCode);
            SdkMgr.getInst().ntExtendFunc(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the flag under ENABLE_REQUEST_SDCARD_PERMISSION before sending the
     * enableRequestSdcardPermission extend call.
     */
    public static void SetEnableRequestScardPermission(int isEnableRequst) {
        try {
            SdkMgr.getInst().setPropInt("ENABLE_REQUEST_SDCARD_PERMISSION", isEnableRequst);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("methodId", "enableRequestSdcardPermission");
            SdkMgr.getInst().ntExtendFunc(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 (M) permissions are granted at install time, so true is returned without
     * checking.
     */
    public static boolean checkPermissionGranted(String permission)
    {
        Log.d(TAG, "checkPermissionGranted: checking permission:" + permission);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(AppActivity.getContext(), permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }

    public static boolean checkShouldShowExplain(String permission)
    {
        Log.d(TAG, "checkShouldShowExplain: checking permission:" + permission);
        return ActivityCompat.shouldShowRequestPermissionRationale(AppActivity.getContext(), permission);
    }

    /**
     * The answer arrives later through the activity's permission callback, not as a return value.
     */
    public static void requestPermission(String permission, int requestCode)
    {
        Log.d(TAG, "requestPermission: request permission:" + permission);
        ActivityCompat.requestPermissions(AppActivity.getContext(), new String[]{permission},requestCode);
    }

    /**
     * Hands every permission result to the voice manager, whatever the request code.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        NgLog.i(" SdkLua ", "onRequestPermissionsResult ... " + String.valueOf(requestCode));
        mVoiceManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only the first permission and its grant result are reported, as
     * requestCode||permission||granted or denied, for example
     * "105||android.permission.RECORD_AUDIO||granted". An empty grantResults or an unset handle
     * sends nothing. The handle is checked again inside the GL runnable, in case it was cleared
     * after posting.
     */
    public void onRequestPermissionsResultCallbackLua(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResultCallbackLua ... " + String.valueOf(requestCode));
        if (SdkLua.getInst().onRequestPermissionsResultLuaId != 0 && grantResults.length > 0) {
            Log.d(TAG, "onRequestPermissionsResultCallbackLua: lua call back, id =" + String.valueOf(SdkLua.getInst().onRequestPermissionsResultLuaId));
            String resultInfo = Integer.toString(requestCode);
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                resultInfo = resultInfo + "||" +permissions[0] + "||" + "granted";
            }
            else {
                resultInfo = resultInfo + "||" +permissions[0] + "||" + "denied";
            }
            Cocos2dxActivity activity = AppActivity.getContext();
            String finalResultInfo = resultInfo;
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (SdkLua.getInst().onRequestPermissionsResultLuaId != 0) {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(SdkLua.getInst().onRequestPermissionsResultLuaId, finalResultInfo);
                    }
                }
            });
        }
    }

    /**
     * Builds new voice settings with the given uid, a fixed service address and user agent and the
     * sRecordAudioDuration limit, and installs a fresh callback listener. Calling it again
     * replaces both.
     */
    public static void ntVoiceInit(String uid) {
        NgVoiceSettings settings = new NgVoiceSettings();
        settings.maxDuration = sRecordAudioDuration;
        settings.url="https://voice.service.example:42290/";
        settings.useragent="h18na";
        settings.uid=uid;
        mVoiceManager.setVoiceSettings(settings);
        mVoiceManager.setCallback(ngVoiceCallBackListenerInit());
    }

    /**
     * Each callback posts to the GL thread and sends Lua a JSON object in which booleans and
     * numbers are turned into strings, such as {"success":"true","key":"k1"}. The target handles
     * are static fields of NgVoiceCallBackListener, read when the runnable runs.
     */
    public static NgVoiceCallBackListener ngVoiceCallBackListenerInit() {
        NgVoiceCallBackListener ngVoiceCallBackListener = new NgVoiceCallBackListener() {
            @Override
            public void onUploadFinish(final boolean isSuccess, final String voiceFilePath,final String key) {
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NgLog.i(" NgVoiceCallBackListener ", "onUploadFinish ... "+ key);
                            JSONObject jo = new JSONObject();
                            jo.put("success", String.valueOf(isSuccess));
                            jo.put("filePath", voiceFilePath);
                            jo.put("key", key);
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(NgVoiceCallBackListener.onUploadFinishFunc,jo.toString());
                            NgLog.i(" NgVoiceCallBackListener ", "onUploadFinish CallBack Success");
                        } catch (JSONException e) {
                            NgLog.i(" NgVoiceCallBackListener ", "onUploadFinish CallBack Exception");
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onTranslateFinish(final String key,final String translatedText) {
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NgLog.i(" NgVoiceCallBackListener ", "onTranslateFinish ... "+ key);
                            JSONObject jo = new JSONObject();
                            jo.put("key", key);
                            jo.put("translatedText", translatedText);
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(NgVoiceCallBackListener.onTranslateFinishFunc,jo.toString());
                            NgLog.i(" NgVoiceCallBackListener ", "onTranslateFinish CallBack Success");
                        } catch (JSONException e) {
                            NgLog.i(" NgVoiceCallBackListener ", "onTranslateFinish CallBack Exception");
                            e.printStackTrace();
                        }
                    }
                });

            }
            @Override
            public void onRequestPermissions(final boolean success) {
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NgLog.i(" NgVoiceCallBackListener ", "onRequestPermissions ... ");
                            JSONObject jo = new JSONObject();
                            jo.put("success", String.valueOf(success));
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(NgVoiceCallBackListener.onRequestPermissionsFunc,jo.toString());
                            NgLog.i(" NgVoiceCallBackListener ", "onRequestPermissions CallBack Success");
                        } catch (JSONException e) {
                            NgLog.i(" NgVoiceCallBackListener ", "onRequestPermissions CallBack Exception");
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onRecordFinish(final boolean success, final String filePath, final float time,final String voiceMsg) {
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NgLog.i(" NgVoiceCallBackListener ", "onRecordFinish ... ");
                            JSONObject jo = new JSONObject();
                            jo.put("success", String.valueOf(success));
                            jo.put("voiceFilePath", filePath);
                            // The duration is sent as String.valueOf of the float, so 3.5f becomes
                            // "3.5".
                            jo.put("duration", String.valueOf(time));
                            jo.put("errorMsg", voiceMsg);
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(NgVoiceCallBackListener.onRecordFinishFunc,jo.toString());
                            NgLog.i(" NgVoiceCallBackListener ", "onRecordFinish CallBack Success");
                        } catch (JSONException e) {
                            NgLog.i(" NgVoiceCallBackListener ", "onRecordFinish CallBack Exception");
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onDownloadFinish(final boolean success, final String key,final String voiceFilePath) {
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NgLog.i(" NgVoiceCallBackListener ", "onDownloadFinish ... ");

                            JSONObject jo = new JSONObject();
                            jo.put("success", String.valueOf(success));
                            jo.put("voiceFilePath", voiceFilePath);
                            jo.put("key", key);
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(NgVoiceCallBackListener.onDownloadFinishFunc,jo.toString());

                            NgLog.i(" NgVoiceCallBackListener ", "onDownloadFinish CallBack Success");
                        } catch (JSONException e) {
                            NgLog.i(" NgVoiceCallBackListener ", "onDownloadFinish CallBack Exception");
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onPlaybackFinish(final boolean success) {
                Cocos2dxActivity activity = AppActivity.getContext();
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NgLog.i(" NgVoiceCallBackListener ", "onPlaybackFinish ... ");
                            JSONObject jo = new JSONObject();
                            jo.put("success", String.valueOf(success));
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(NgVoiceCallBackListener.onPlaybackFinishFunc,jo.toString());
                            NgLog.i(" NgVoiceCallBackListener ", "onPlaybackFinish CallBack Success");
                        } catch (JSONException e) {
                            NgLog.i(" NgVoiceCallBackListener ", "onPlaybackFinish CallBack Exception");
                            e.printStackTrace();
                        }
                    }
                });

            }
        };
        return ngVoiceCallBackListener;
    }

    /**
     * The voice wrappers below forward straight to mVoiceManager; its results come back through
     * the listener set by ntVoiceInit.
     */
    public static void ntStartRecord(String voiceFilePath) {
        mVoiceManager.ntStartRecord(voiceFilePath);
    }
    public static void ntStopRecord() {mVoiceManager.ntStopRecord();}
    public static void ntCancelRecord() {mVoiceManager.ntCancelRecord();}

    public static void ntUploadVoiceFile(String voiceFilePath) {
        mVoiceManager.ntUploadVoiceFile(voiceFilePath);
    }

    public static void ntDownloadVoiceFile(String key,String filePath) {
        mVoiceManager.ntDownloadVoiceFile(key, filePath);
    }

    public static void ntGetTranslation(String key) {
        mVoiceManager.ntGetTranslation(key);
    }
    public static void ntStopPlayback() {mVoiceManager.ntStopPlayback();}
    public static void ntStartPlayback(String voiceFilePath) {
        mVoiceManager.ntStartPlayback(voiceFilePath);
    }

    public static void ntClearVoiceCache(int clearCacheTimeoutMs) {
        mVoiceManager.ntClearVoiceCache(clearCacheTimeoutMs);
    }

    public static void ntClearNgVoice() {

    }

    public static boolean ngVoiceHasPermissions() {
        return mVoiceManager.hasPermissions();
    }

    /**
     * True from API 23 (M) on, where dangerous permissions such as RECORD_AUDIO need a runtime
     * request.
     */
    public static boolean isNewAndroidOS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Uses recordAudioRequestCode, the same code that onActivityResult matches on.
     */
    public static void ngVoiceRequestPermissions() {
        ActivityCompat.requestPermissions(AppActivity.getContext(), new String[]{"android.permission.RECORD_AUDIO"}, recordAudioRequestCode);
    }

    public static boolean isNotchDevice() {
        return NotchUtil.isNotchDevice(AppActivity.getContext());
    }

    public static float getRatio() {
        return NotchUtil.getRatio(AppActivity.getContext());
    }

    public static int getNotchHeight() {
        return NotchUtil.getNotchHeight(AppActivity.getContext());
    }

    public static boolean isTrademarkDevice(String brandName) {
        return NotchUtil.isTrademarkDevice(brandName);
    }

    public static void restartAPP() {
        RestartAPPTool.restartAPP(AppActivity.getContext());
    }

    public static void restartAPP(final int delayTime) {
        RestartAPPTool.restartAPP(AppActivity.getContext(), delayTime);
    }

    /**
     * The context parameter is not used; AppActivity's context is passed instead.
     */
    public static void restartPackage(Context context) {
        RestartAPPTool.restartPackage(AppActivity.getContext());
    }

}
