/*
 * Stand-in for the sign-in SDK's (UniSDK) SdkMgr: getInst() is the SDK itself, getDLInst() the download
 * service. Properties are kept in memory (a feature is on when its property is non-zero); sign-in is a
 * guest account on this device. Each extend call is answered through the extend listener with its JSON
 * (the GM page first asks the game for a token, "genToken"); a share and a QR code are answered through
 * their listeners. Answers come on the main looper, the engine's thread here. No web page, camera or QR
 * drawing here: what a page or the scanner would call back, a test plays through the listeners below.
 */
package com.netease.ntunisdk.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.download.downloader.DownloadProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkMgr {
    private static final String TAG = "UniSDK";
    private static final SdkMgr sInst = new SdkMgr();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mProps = new ConcurrentHashMap<>();
    private String mAuthType;
    public QueryFriendListener friendListener;
    public OnWebViewListener webViewListener;
    public OnExtendFuncListener extendFuncListener;
    public OnQRCodeListener qrCodeListener;
    public OnCodeScannerListener codeScannerListener;
    public OnShareListener shareListener;
    public ShareInfo shared;
    public final List<String> trackedEvents = new ArrayList<>();

    public static SdkMgr getInst() {
        return sInst;
    }

    public static DownloadProxy getDLInst() {
        return DownloadProxy.getInstance();
    }

    public void setQueryFriendListener(QueryFriendListener l, int thread) { friendListener = l; }
    public void setWebViewListener(OnWebViewListener l, int thread) { webViewListener = l; }
    public void setExtendFuncListener(OnExtendFuncListener l, int thread) { extendFuncListener = l; }
    public void setQRCodeListener(OnQRCodeListener l, int thread) { qrCodeListener = l; }
    public void setCodeScannerListener(OnCodeScannerListener l, int thread) { codeScannerListener = l; }
    public void setShareListener(OnShareListener l, int thread) { shareListener = l; }

    public void setPropStr(String key, String value) { mProps.put(key, value); }
    public String getPropStr(String key, String def) { return mProps.getOrDefault(key, def); }
    public void setPropInt(String key, int value) { mProps.put(key, String.valueOf(value)); }

    public int getPropInt(String key, int def) {
        try {
            return Integer.parseInt(mProps.getOrDefault(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean hasFeature(String feature) { return getPropInt(feature, 0) != 0; }
    public String getPlatform() { return "local"; }
    public boolean ntHasPlatform(String platform) { return getPlatform().equals(platform); }
    public String getSDKVersion(String productId) { return "1.0"; }
    public String getAuthTypeName() { return mAuthType; }
    public void ntLogin() { mAuthType = "guest"; }
    public void ntLogout() { mAuthType = null; }
    public void ntGuestBind() { Log.i(TAG, "ntGuestBind: no account binding here"); }
    public void ntGameLoginSuccess() { Log.i(TAG, "ntGameLoginSuccess " + getPropStr("UNISDK_LOGIN_JSON", "")); }
    public boolean ntHasNotification() { return false; }
    public void ntOpenManager() { Log.i(TAG, "ntOpenManager"); }
    public void ntShowCompactView(boolean subscript) { Log.i(TAG, "ntShowCompactView " + subscript); }
    public void ntSetFloatBtnVisible(boolean show) { Log.i(TAG, "ntSetFloatBtnVisible " + show); }
    public void ntGetAnnouncementInfo() { Log.i(TAG, "ntGetAnnouncementInfo"); }
    public void ntUpLoadUserInfo() { Log.i(TAG, "ntUpLoadUserInfo"); }
    public void ntOpenWebView(String url) { Log.i(TAG, "ntOpenWebView " + url); }
    public void ntOpenEchoes() { Log.i(TAG, "ntOpenEchoes " + getPropStr("ECHOES_URL", "")); }
    public void ntPresentQRCodeScanner(String title, int type) { Log.i(TAG, "ntPresentQRCodeScanner"); }
    public int DRPF(String content) { Log.i(TAG, "DRPF " + content); return 0; }
    public void ntTrackCustomEvent(String name, String params) { trackedEvents.add(name + " " + params); }

    public void ntShare(final ShareInfo info) {
        shared = info;
        mHandler.post(() -> { if (shareListener != null) shareListener.onShareFinished(true); });
    }

    public void ntCreateQRCode(String content, int width, int height, String fileName) {
        ntCreateQRCode(content, width, height, fileName, "");
    }

    public void ntCreateQRCode(String content, int width, int height, final String fileName, String logo) {
        mHandler.post(() -> { if (qrCodeListener != null) qrCodeListener.createQRCodeDone(fileName); });
    }

    public void ntExtendFunc(String json) {
        ntExtendFunc(json, new Object[0]);
    }

    public void ntExtendFunc(String json, Object[] data) {
        try {
            JSONObject call = new JSONObject(json);
            final String answer = "ntOpenGMPage".equals(call.optString("methodId"))
                    ? new JSONObject().put("methodId", "genToken").toString() : json;
            mHandler.post(() -> { if (extendFuncListener != null) extendFuncListener.onExtendFuncCall(answer); });
        } catch (JSONException e) {
            Log.w(TAG, "ntExtendFunc: not JSON: " + json);
        }
    }
}
