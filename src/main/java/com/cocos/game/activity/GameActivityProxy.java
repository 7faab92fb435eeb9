/*
 * Fans each activity callback out to a fixed list of proxies, SDKActivityProxy first and then
 * CGActivityProxy, so the activity calls only this one object. onBindActivity must come first,
 * because onCreate reads the stored activity and each child proxy reads the context it was given.
 * Void hooks reach every proxy in list order. Boolean hooks stop at the first proxy that returns
 * true and report whether any did.
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import me.zhuque.sdktool.UnityPlugin;
import me.zhuque.sdktool.utils.ViewUtil;

public class GameActivityProxy implements IActivityProxy {
    /**
     * Shared instance, created by getInstance on its first call and returned on later calls.
     */
    private static IActivityProxy activityProxy = null;

    public static IActivityProxy getInstance(){
        if (activityProxy==null) {
            activityProxy = new GameActivityProxy();
        }
        return activityProxy;
    }

    /**
     * List order is call order: the SDK proxy sees every event before the splash proxy.
     */
    private List<IActivityProxy> proxies = new ArrayList<>();
    private Activity context;

    public GameActivityProxy() {
        proxies.add(new SDKActivityProxy());
        proxies.add(new CGActivityProxy());
    }

    @Override
    public void onBindActivity(Activity context) {
        this.context=context;
        // Hands the same activity to every child, setting their protected context before onCreate.
        for (IActivityProxy proxy : proxies) {
            proxy.onBindActivity(context);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (IActivityProxy proxy : proxies) {
            proxy.attachBaseContext(base);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before any child's onCreate runs, the screen is kept on, UnityPlugin gets the activity,
        // and ViewUtil gets the content view as its root. The root must be set first because
        // CGActivityProxy's startSplash adds its splash through ViewUtil during its own onCreate.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        UnityPlugin.instance().setContext(context);
        ViewUtil.setRootView(context, context.findViewById(android.R.id.content));

        for (IActivityProxy proxy : proxies) {
            proxy.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // Children are destroyed in the same order they were created, not in reverse.
        for (IActivityProxy proxy : proxies) {
            proxy.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IActivityProxy proxy : proxies) {
            proxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        for (IActivityProxy proxy : proxies) {
            proxy.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        for (IActivityProxy proxy : proxies) {
            proxy.onPermissionsGranted(requestCode,perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        for (IActivityProxy proxy : proxies) {
            proxy.onPermissionsDenied(requestCode,perms);
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode)
    {
        for (IActivityProxy proxy : proxies) {
            proxy.onRationaleAccepted(requestCode);
        }
    }

    @Override
    public void onRationaleDenied(int requestCode)
    {
        for (IActivityProxy proxy : proxies) {
            proxy.onRationaleDenied(requestCode);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IActivityProxy proxy : proxies) {
            proxy.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        for (IActivityProxy proxy : proxies) {
            proxy.onPause();
        }
    }

    @Override
    public void onRestart() {
        for (IActivityProxy proxy : proxies) {
            proxy.onRestart();
        }
    }

    @Override
    public void onResume() {
        for (IActivityProxy proxy : proxies) {
            proxy.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        for (IActivityProxy proxy : proxies) {
            proxy.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        for (IActivityProxy proxy : proxies) {
            proxy.onStart();
        }
    }

    @Override
    public void onBackPressed() {
        for (IActivityProxy proxy : proxies) {
            proxy.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        for (IActivityProxy proxy : proxies) {
            proxy.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        for (IActivityProxy proxy : proxies) {
            proxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        for (IActivityProxy proxy : proxies) {
            proxy.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returns true as soon as one proxy consumes the key, so later proxies never see it. For
        // example, a volume key that the SDK proxy reports as handled never reaches
        // CGActivityProxy. If no proxy consumes the key, false goes back to the caller.
        for (IActivityProxy proxy : proxies) {
           if (proxy.onKeyDown(keyCode,event)) {
               return true;
           }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        for (IActivityProxy proxy : proxies) {
            if (proxy.onKeyUp(keyCode,event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // SDKActivityProxy returns false here and CGActivityProxy inherits false, so with the
        // current list every proxy is tried and the result is false.
        for (IActivityProxy proxy : proxies) {
            if (proxy.onTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        for (IActivityProxy proxy : proxies) {
            if (proxy.onGenericMotionEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        for (IActivityProxy proxy : proxies) {
            // Both children return false for key dispatch, so with the current list this always
            // returns false.
            if (proxy.dispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTrimMemory(int level) {
        for (IActivityProxy proxy : proxies) {
            proxy.onTrimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        for (IActivityProxy proxy : proxies) {
            proxy.onLowMemory();
        }
    }
}
