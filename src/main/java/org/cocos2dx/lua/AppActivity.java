package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.netease.TomJerry.common.CommonScriptAPI;
import com.netease.androidcrashhandler.CrashHunterAdapter;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.SdkLua;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        CrashHunterAdapter.startCrashHandle(this, "TJ", CommonScriptAPI.getVersionName(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkLua.getInst().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkLua.getInst().onResume();
    }

    @Override
    protected void onDestroy() {
        SdkLua.getInst().onDestrpy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkLua.getInst().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkLua.getInst().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkLua.getInst().onRequestPermissionsResultCallbackLua(requestCode, permissions, grantResults);
    }

    public static AppActivity getContext() {
        return sContext;
    }
}
