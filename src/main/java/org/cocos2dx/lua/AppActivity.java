/*
 * The game's main activity. onCreate records the instance in a static field for getContext, starts
 * the EPlay community with an id and key looked up by resource name, and then starts crash
 * handling under project "TJ" with the app's version name. Pause, resume and permission results go
 * to EPlay and to the SdkLua singleton, each after the superclass call. Activity results go only
 * to SdkLua. onDestroy alone calls SdkLua before the superclass tears down.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.netease.TomJerry.common.CommonScriptAPI;
import com.netease.androidcrashhandler.CrashHunterAdapter;
import com.netease.eplay.open.EPlay;
import com.netease.eplay.open.EPlayConfiguration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.SdkLua;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Only onCreate sets this and nothing clears it. getContext therefore returns null before the
     * first onCreate, and after that it returns the most recently created instance.
     */
    private static AppActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        // The game's community settings: its id and key from the resources, the server's defaults too.
        EPlay.init(this, getResources().getInteger(getResources().getIdentifier("eplay_game_id", "integer", getPackageName())),
                getString(getResources().getIdentifier("eplay_game_key", "string", getPackageName())), new EPlayConfiguration());
        // The crash tests expect reports from this start to carry project TJ and an engine_version
        // equal to this version name.
        CrashHunterAdapter.startCrashHandle(this, "TJ", CommonScriptAPI.getVersionName(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        EPlay.onPause();
        SdkLua.getInst().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EPlay.onResume();
        SdkLua.getInst().onResume();
    }

    @Override
    protected void onDestroy() {
        SdkLua.getInst().onDestroy();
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
        EPlay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkLua.getInst().onRequestPermissionsResult(requestCode, permissions, grantResults);
        // SdkLua is given the same permission result a second time, through its Lua callback
        // method.
        SdkLua.getInst().onRequestPermissionsResultCallbackLua(requestCode, permissions, grantResults);
    }

    public static AppActivity getContext() {
        return sContext;
    }
}
