/*
 * Routes messages between the game's script layer and native Android SDK calls. Messages from
 * script reach onScript, which passes them to the handler that init installs. That handler parses
 * JSON text holding an "event" name and a "data" object. On the activity's UI thread it dispatches
 * the event to ads, login, agreement screens, logging, image saving, a web view dialog or closing
 * the activity. Outgoing events go through sendToScript, which wraps an event and its data into
 * one JSON object and delivers it twice: once through JsbBridge and once by evaluating
 * window.onNative on the game thread. One shared instance holds the handler, so onScript does
 * nothing until init has run.
 */
package com.cocos.game;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.lib.JsbBridge;

import me.zhuque.sdktool.SDKPlugin;
import me.zhuque.sdktool.UnityPlugin;
import me.zhuque.sdktool.utils.LogUtils;

public class JsbBridgeCallback {
    /**
     * Receives the raw JSON text of a script message together with an extra argument string.
     */
    public interface ICallback {
        void onScript(String content, String args);
    }

    /**
     * Stays null until init runs, so any message that arrives earlier is dropped.
     */
    private ICallback mCallback;

    private JsbBridgeCallback() {}

    public static JsbBridgeCallback getInstance() {
        // The holder class is loaded on the first call, so the JVM's class-initialization rules
        // create the instance lazily and exactly once.
        return InstanceHolder.mInstance;
    }

    public void onScript(String jsonstr, String args) {
        // Reading the field once into a local means the null check and the call both use the same
        // handler, even if init replaces it in between.
        ICallback callback = mCallback;
        if(callback != null){
            callback.onScript(jsonstr, args);
        }
    }

    public void sendToScript(String event, String data) {
        JSONObject json = new JSONObject();
        json.put("event", event);
        // The data is stored as a string, so the script receives text such as
        // {"event":"x","data":"..."}. Incoming messages are different: there the handler reads
        // data as a nested object.
        json.put("data", data);
        String jsonstr = JSON.toJSONString(json);

        Logger.d("", String.format("Android: app sendToScript %s",jsonstr));

        JsbBridge.sendToScript(jsonstr);

        // The same payload is also delivered as evaluated JavaScript, which has to run on the game
        // thread. The JSONObject's text becomes the first argument as an object literal, and the
        // second argument is an empty string, e.g. window.onNative({"event":"a","data":"b"},'').
        CocosHelper.runOnGameThread(() -> {
            CocosJavascriptJavaBridge.evalString(String.format("window.onNative(%s,'%s')", json, ""));
        });
    }

    public void init(final CocosActivity activity) {
        // Each message is logged and then handled on the UI thread, because the SDK and dialog
        // calls below work with Android UI. An event that matches no branch is ignored.
        mCallback = (jsonstr, args) -> {
            Logger.d("", String.format("Android: app onScript %s",jsonstr));
            activity.runOnUiThread(()->{
                JSONObject json = JSON.parseObject(jsonstr);
                String event = json.getString("event");
                // The getters below need data to be a nested JSON object, not a string.
                JSONObject data = json.getJSONObject("data");
                if (TextUtils.equals(event, "gameStart")) {
                    UnityPlugin.gameStart();
                } else if (TextUtils.equals(event, "loadAndShowAd")) {
                    // Passes the ad type and params text from the script straight to the SDK, with
                    // 0 as the third argument.
                    SDKPlugin.getInstance().loadAndShowAd(data.getInteger("type"),data.getString("params"),0);
                } else if (TextUtils.equals(event, "hideAd")) {
                    SDKPlugin.getInstance().hideAd(data.getInteger("type"));
                } else if (TextUtils.equals(event, "log")) {
                    LogUtils.i("script:" + data.getString("js"));
                } else if (TextUtils.equals(event, "showAgreementWithPrivacy")) {
                    SDKPlugin.getInstance().showAgreementWithPrivacy();
                } else if (TextUtils.equals(event, "showAgreementWithLicence")) {
                    SDKPlugin.getInstance().showAgreementWithLicence();
                } else if (TextUtils.equals(event, "initUM")) {
                    String umid = data.getString("umid");
                    String wx = data.getString("wx");
                    String wxs = data.getString("wxs");
                    String qq = data.getString("qq");
                    String qqs = data.getString("qqs");
                    String sina = data.getString("sina");
                    String sinas = data.getString("sinas");
                } else if (TextUtils.equals(event, "login")) {
                    // A type of 0 selects the verified login. Any other value, e.g. 1, selects the
                    // trial login that skips verification.
                    int type = data.getInteger("type");
                    if (type == 0) {//认证实名
                        SDKPlugin.getInstance().login();
                    } else { //未实名认证先体验
                        SDKPlugin.getInstance().loginWithoutRealnameAuth();
                    }
                } else if (TextUtils.equals(event, "share")) {
                    String provider = data.getString("provider");
                    int type = data.getIntValue("type");
                    String href = data.getString("href");
                    String title = data.getString("title");
                    String summary = data.getString("summary");
                    String image = data.getString("image");
                } else if (TextUtils.equals(event, "payment")) {
                    String provider = data.getString("provider");
                    String order = data.getString("data");
                    if (TextUtils.equals(provider, "wxpay")) {

                    } else if (TextUtils.equals(provider, "alipay")) {

                    }
                } else if (TextUtils.equals(event, "initAd")) {
                    String provider = data.getString("provider");
                    if (TextUtils.equals(provider, "csj")) {

                    } else if (TextUtils.equals(provider, "gdt")) {

                    } else if (TextUtils.equals(provider, "sigmob")) {

                    } else if (TextUtils.equals(provider, "ks")) {

                    }
                } else if (TextUtils.equals(event, "splashAd")) {
                    String provider = data.getString("provider");
                    if (TextUtils.equals(provider, "csj")) {

                    } else if (TextUtils.equals(provider, "gdt")) {

                    } else if (TextUtils.equals(provider, "sigmob")) {

                    } else if (TextUtils.equals(provider, "ks")) {

                    }
                } else if (TextUtils.equals(event, "bannerAd")) {
                    String provider = data.getString("provider");
                    if (TextUtils.equals(provider, "csj")) {

                    } else if (TextUtils.equals(provider, "gdt")) {

                    } else if (TextUtils.equals(provider, "sigmob")) {

                    } else if (TextUtils.equals(provider, "ks")) {

                    }
                } else if (TextUtils.equals(event, "interstitialAd")) {
                    String provider = data.getString("provider");
                    if (TextUtils.equals(provider, "csj")) {

                    } else if (TextUtils.equals(provider, "gdt")) {

                    } else if (TextUtils.equals(provider, "sigmob")) {

                    } else if (TextUtils.equals(provider, "ks")) {

                    }
                } else if (TextUtils.equals(event, "rewardedVideoAd")) {
                    String provider = data.getString("provider");

                    if (TextUtils.equals(provider, "csj")) {

                    } else if (TextUtils.equals(provider, "gdt")) {

                    } else if (TextUtils.equals(provider, "sigmob")) {

                    } else if (TextUtils.equals(provider, "ks")) {

                    }
                } else if (TextUtils.equals(event, "chooseMedia")) {
                    String sourceType = data.getString("sourceType");
                    String url = data.getString("url");
                    String token = data.getString("token");
                    if (TextUtils.equals(sourceType, "album")) {

                    } else if (TextUtils.equals(sourceType, "camera")) {

                    }

                } else if (TextUtils.equals(event, "saveImage")) {
                    // Hands the image value from the script, unchanged, to FileUtil together with
                    // the activity.
                    FileUtil.saveImage(activity, data.getString("image"));
                } else if (TextUtils.equals(event, "openWebView")) {
                    String url = data.getString("url");
                    // This code already runs on the UI thread, so runOnUiThread executes the block
                    // immediately instead of posting it.
                    activity.runOnUiThread(()->{
                        WebViewDialog dialog = new WebViewDialog(activity, url);
                        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
                        // Lets the back key dismiss the dialog as well.
                        dialog.setCancelable(true);
                        dialog.show();
                    });
                } else if (TextUtils.equals(event, "exit")) {
                    // Finishing the activity that hosts the game ends the session.
                    activity.finish();
                } else if (TextUtils.equals(event, "initFcm")) {
                    String gameid = data.getString("gameid");
                    if (!TextUtils.isEmpty(gameid)) {

                    }
                }
            });
        };
    }

    /**
     * Initialization-on-demand holder that backs getInstance.
     */
    private static final class InstanceHolder {
        private static final JsbBridgeCallback mInstance = new JsbBridgeCallback();
    }
}
