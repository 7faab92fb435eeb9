// Part of the stand-in for the game SDK (me.zhuque.sdktool): there is no SDK service here, so each
// call logs its name through LogUtils, and input events are never consumed.
package me.zhuque.sdktool;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

import me.zhuque.sdktool.listener.ISDKListener;
import me.zhuque.sdktool.utils.LogUtils;

public class SDK {
    private static final SDK INSTANCE = new SDK();
    private Application application;
    Activity activity;
    ISDKListener listener;

    public static SDK getInstance() {
        return INSTANCE;
    }

    private static void log(String call) {
        LogUtils.i("SDK." + call);
    }

    public void init(Application application) {
        this.application = application;
        log("init");
    }

    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        log("onCreate");
    }

    public void onPrivacyAgreement() { log("onPrivacyAgreement"); }

    public void onGameInitFinished() { log("onGameInitFinished"); }

    public void onDestroy() { log("onDestroy"); }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult");
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) { log("onPermissionsGranted"); }

    public void onPermissionsDenied(int requestCode, List<String> perms) { log("onPermissionsDenied"); }

    public void onRationaleAccepted(int requestCode) { log("onRationaleAccepted"); }

    public void onRationaleDenied(int requestCode) { log("onRationaleDenied"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult"); }

    public void onNewIntent(Intent intent) { log("onNewIntent"); }

    public void onBackPressed() { log("onBackPressed"); }

    public void onPause() { log("onPause"); }

    public void onRestart() { log("onRestart"); }

    public void onResume() { log("onResume"); }

    public void onSaveInstanceState(Bundle outState) { log("onSaveInstanceState"); }

    public void onStart() { log("onStart"); }

    public void onStop() { log("onStop"); }

    public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged"); }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        log("onKeyDown");
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        log("onKeyUp");
        return false;
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        log("onGenericMotionEvent");
        return false;
    }
}
