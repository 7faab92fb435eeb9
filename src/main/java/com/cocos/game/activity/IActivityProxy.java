/*
 * Declares the lifecycle, activity-result, permission, input and memory callbacks a proxy can
 * receive, plus onBindActivity, which hands over the activity before the others are used. The
 * boolean methods report whether the event was consumed; GameActivityProxy stops passing an event
 * on after the first true.
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

public interface IActivityProxy {
    void onBindActivity(Activity context);

    void attachBaseContext(Context base);
    void onCreate(Bundle savedInstanceState);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent intent);
    void onBackPressed();
    void onPause();
    void onRestart();
    void onResume();
    void onSaveInstanceState(Bundle outState);
    void onStart();
    void onStop();
    void onDestroy();
    void onConfigurationChanged(Configuration newConfig);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onPermissionsGranted(int requestCode, List<String> perms);
    void onPermissionsDenied(int requestCode, List<String> perms);
    void onRationaleAccepted(int requestCode);
    void onRationaleDenied(int requestCode);
    void onWindowFocusChanged(boolean hasFocus);
    boolean onKeyDown(int keyCode, KeyEvent event);
    boolean onKeyUp(int keyCode, KeyEvent event);
    boolean onTouchEvent(MotionEvent event);
    boolean onGenericMotionEvent(MotionEvent event);
    boolean dispatchKeyEvent(KeyEvent event);
    void onTrimMemory(int level);
    void onLowMemory();
}
