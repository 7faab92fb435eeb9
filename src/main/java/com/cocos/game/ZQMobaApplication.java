/*
 * Application class with multidex support that sets up the ad library and the SDK at startup. It
 * does this only in the process whose name equals the application's main process name.
 */
package com.cocos.game;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.easyads.EasyAds;
import com.easyads.model.EALogLevel;

import me.zhuque.sdktool.SDK;
import me.zhuque.sdktool.SDKFactory;
import me.zhuque.sdktool.SDKPlugin;
import me.zhuque.sdktool.utils.AppUtil;

public class ZQMobaApplication extends MultiDexApplication{

    @Override
    public void onCreate() {
        // Only initialise in the main process
        if(!isValidProcess(this)){
            // Returning here also skips super.onCreate, so secondary processes run none of the
            // initialization below.
            return;
        }
        super.onCreate();
        // Turns on ad-library debug output at its maximum log level.
        EasyAds.setDebug(true, EALogLevel.MAX);
        SDKPlugin.getInstance().setLogLevel(0);
        SDKFactory.getInstance().init(this);
        SDK.getInstance().init(this);
    }

    public boolean isValidProcess(Context context) {
        String processName = AppUtil.getCurProcessName(context);
        String packageName = getApplicationInfo().processName;
        // A process such as "pkg:remote" does not match "pkg", so it is rejected. A null name,
        // when the current process can't be resolved, is rejected as well.
        if (processName == null || !processName.equals(packageName)) {
            return false;
        }
        return true;
    }
}
