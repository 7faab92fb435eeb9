// Part of the stand-in for the game SDK (me.zhuque.sdktool). There is no sign-in or ad service
// here: login and ads answer through the listener with a failure, and the agreements show a plain
// dialog where the real SDK shows its page.
package me.zhuque.sdktool;

import android.app.AlertDialog;

import me.zhuque.sdktool.utils.LogUtils;

public class SDKPlugin {
    public static final int FAILED = -1;
    public static final String LICENCE = "用户协议";
    public static final String PRIVACY = "隐私政策";
    private static final SDKPlugin INSTANCE = new SDKPlugin();

    public static SDKPlugin getInstance() {
        return INSTANCE;
    }

    public void setLogLevel(int level) {
        LogUtils.setLevel(level);
    }

    public void login() {
        LogUtils.i("SDKPlugin.login");
        SDK.getInstance().listener.onLoginResult(FAILED, FAILED, "login: no sign-in service");
    }

    public void loginWithoutRealnameAuth() {
        LogUtils.i("SDKPlugin.loginWithoutRealnameAuth");
        SDK.getInstance().listener.onLoginResult(FAILED, FAILED, "loginWithoutRealnameAuth: no sign-in service");
    }

    public void loadAndShowAd(int type, String params, int index) {
        LogUtils.i("SDKPlugin.loadAndShowAd " + type + " " + params);
        SDK.getInstance().listener.onAdResult(type, FAILED, String.valueOf(FAILED), "loadAndShowAd: no ad service");
    }

    public void hideAd(int type) {
        LogUtils.i("SDKPlugin.hideAd " + type);
    }

    public void showAgreementWithLicence() {
        showAgreement(LICENCE);
    }

    public void showAgreementWithPrivacy() {
        showAgreement(PRIVACY);
    }

    private void showAgreement(String name) {
        new AlertDialog.Builder(SDK.getInstance().activity)
                .setTitle(name)
                .setMessage(name)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void exitGame() {
        SDK.getInstance().activity.finish();
    }
}
