package org.cocos2dx.lua;

import android.os.Bundle;

import com.netease.TomJerry.common.CommonScriptAPI;
import com.netease.androidcrashhandler.CrashHunterAdapter;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        CrashHunterAdapter.startCrashHandle(this, "TJ", CommonScriptAPI.getVersionName(), "");
    }

    public static AppActivity getContext() {
        return sContext;
    }
}
