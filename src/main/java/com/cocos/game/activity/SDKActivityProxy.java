/*
 * Forwards the activity's lifecycle, permission, result and input callbacks to the SDK singleton,
 * and turns SDK result callbacks into JSON messages for the script side. onCreate sets up logging
 * and the result listener, gives the activity to the screen and window helpers and to the SDK,
 * then registers a game-start callback that calls onGameInitFinished. onDestroy tears down the SDK
 * and removes that callback. Touch, key dispatch and focus events are not passed on here.
 */
package com.cocos.game.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cocos.game.JsbBridgeCallback;
import com.cocos.game.util.Log4J;

import java.util.List;

import me.zhuque.sdktool.SDK;
import me.zhuque.sdktool.UnityPlugin;
import me.zhuque.sdktool.listener.ISDKListener;
import me.zhuque.sdktool.utils.AudioUtil;
import me.zhuque.sdktool.utils.ScreenUtil;
import me.zhuque.sdktool.utils.TNotifyValue;
import me.zhuque.sdktool.utils.WindowUtil;

public class SDKActivityProxy extends BaseActivityProxy {
    /**
     * Kept so onDestroy can unregister the same callback instance that onCreate added.
     */
    private TNotifyValue.Callback<Boolean> gameStartCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logging and the result listener are set up before SDK.onCreate runs, so the listener is
        // already installed when the SDK receives the activity.
        setLogListener();
        setSDKListener();

        ScreenUtil.getInstance().setActivity(context);
        WindowUtil.getInstance().setActivity(context);

        SDK.getInstance().onCreate(context, savedInstanceState);

        // The values are ignored: every change of UnityPlugin.isGameStart calls
        // onGameInitFinished.
        UnityPlugin.isGameStart.addCallback(gameStartCallback = new TNotifyValue.Callback<Boolean>(){
            @Override
            public void onValueChanged(Boolean oldValue, Boolean newValue) {
                SDK.getInstance().onGameInitFinished();
            }
        });
    }

    @Override
    public void onDestroy() {
        // SDK teardown runs first, then the game-start callback is removed.
        SDK.getInstance().onDestroy();
        UnityPlugin.isGameStart.removeCallback(gameStartCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        SDK.getInstance().onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        SDK.getInstance().onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onRationaleAccepted(int requestCode)
    {
        SDK.getInstance().onRationaleAccepted(requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode)
    {
        SDK.getInstance().onRationaleDenied(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        SDK.getInstance().onBackPressed();
    }

    @Override
    public void onPause() {
        SDK.getInstance().onPause();
    }

    @Override
    public void onRestart()
    {
        SDK.getInstance().onRestart();
    }

    @Override
    public void onResume()
    {
        SDK.getInstance().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        SDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        SDK.getInstance().onStart();
    }

    @Override
    public void onStop()
    {
        SDK.getInstance().onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        SDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Volume keys change the volume here and are still passed to the SDK. The SDK's answer
        // decides whether GameActivityProxy offers the key to later proxies.
        if (keyCode==KeyEvent.KEYCODE_VOLUME_UP) {
            AudioUtil.getInstance().upVolume(context);
        } else if (keyCode==KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioUtil.getInstance().downVolume(context);
        }
        return SDK.getInstance().onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return SDK.getInstance().onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returns false without consulting the SDK, so the event moves on to the next proxy.
        return false;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return SDK.getInstance().onGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    }

    // region    ------------   listener -------------

    protected void setLogListener()
    {
        Log4J.initLog(context);
    }

    protected void setSDKListener()
    {
        // Each login, logout and ad result becomes a JSON object sent to the script under a fixed
        // event name. For example, onLoginResult(0, 200, "ok") sends "login" with code 0, sdkCode
        // 200 and sdkMsg "ok". Ad results add type and carry sdkCode as a string. Init success and
        // share results send nothing.
        SDK.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onLoginResult(int code, int sdkCode, String sdkMsg) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", code);
                jsonObject.put("sdkCode", sdkCode);
                jsonObject.put("sdkMsg",sdkMsg);
                JsbBridgeCallback.getInstance().sendToScript("login", JSON.toJSONString(jsonObject));
            }

            @Override
            public void onLogoutResult(int code, int sdkCode, String sdkMsg) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", code);
                jsonObject.put("sdkCode", sdkCode);
                jsonObject.put("sdkMsg",sdkMsg);
                // Sent under "logOut" with that exact capitalisation, unlike "login".
                JsbBridgeCallback.getInstance().sendToScript("logOut", JSON.toJSONString(jsonObject));
            }

            @Override
            public void onAdResult(int type, int code, String sdkCode, String sdkMsg) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", type);
                jsonObject.put("code", code);
                jsonObject.put("sdkCode", sdkCode);
                jsonObject.put("sdkMsg",sdkMsg);
                JsbBridgeCallback.getInstance().sendToScript("loadAndShowAd",JSON.toJSONString(jsonObject));
            }

            @Override
            public void onSDKInitSucceed() {

            }

            @Override
            public void onShareResult(int code, int sdkCode, String sdkMsg) {

            }
        });
    }
    // endregion ------------   listener 完毕 -------------
}
