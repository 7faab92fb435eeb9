/*
 * Runs each activity callback through the engine superclass first and then the shared
 * IActivityProxy, so the proxy sees lifecycle, result, intent, configuration and memory events
 * after the framework has handled them. Input callbacks go the other way: the proxy is asked
 * first, and super runs only if the proxy did not consume the event. onCreate also connects the
 * script bridge to JsbBridgeCallback, and permission results are split into granted and denied
 * lists for the proxy.
 */
package com.cocos.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cocos.game.activity.GameActivityProxy;
import com.cocos.game.activity.IActivityProxy;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.JsbBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's activity: every callback goes on to GameActivityProxy, bound before the first one.
 */
public class AppActivity extends CocosActivity {
    /**
     * Instance field initialisers run in the constructor, so proxy is already set when
     * attachBaseContext, the earliest callback here, uses it.
     */
    private final IActivityProxy proxy = GameActivityProxy.getInstance();

    @Override
    protected void attachBaseContext(Context base) {
        // The proxy is bound to this activity before super.attachBaseContext. It gets the base
        // context only afterwards, once the activity's own context is attached.
        proxy.onBindActivity(this);
        super.attachBaseContext(base);
        proxy.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proxy.onCreate(savedInstanceState);
        // The callback singleton is initialised with this activity before its onScript is
        // registered. The method reference binds the instance that getInstance returns at this
        // moment.
        JsbBridgeCallback.getInstance().init(this);
        JsbBridge.setCallback(JsbBridgeCallback.getInstance()::onScript);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        proxy.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        proxy.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        proxy.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        proxy.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        proxy.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        proxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        proxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        proxy.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proxy.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        proxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Assumes grantResults is at least as long as permissions, since a shorter array throws
        // ArrayIndexOutOfBoundsException. For CAMERA granted and RECORD_AUDIO denied, the proxy
        // gets onPermissionsGranted(code, [CAMERA]) and then onPermissionsDenied(code,
        // [RECORD_AUDIO]). An empty request gets neither call.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            proxy.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            proxy.onPermissionsDenied(requestCode, denied);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        proxy.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the proxy returns true, the event counts as handled and super is skipped. The same
        // short-circuit holds for the other input callbacks below.
        return proxy.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return proxy.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return proxy.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return proxy.onGenericMotionEvent(event) || super.onGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A key event the proxy consumes here never reaches super.dispatchKeyEvent, so onKeyDown
        // and onKeyUp are not called for it either.
        return proxy.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        proxy.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        proxy.onLowMemory();
    }
}
