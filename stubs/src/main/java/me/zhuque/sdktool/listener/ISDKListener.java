// Part of the stand-in for the game SDK (me.zhuque.sdktool): the results it reports to the game.
package me.zhuque.sdktool.listener;

public interface ISDKListener {
    void onLoginResult(int code, int sdkCode, String sdkMsg);

    void onLogoutResult(int code, int sdkCode, String sdkMsg);

    void onAdResult(int type, int code, String sdkCode, String sdkMsg);

    void onSDKInitSucceed();

    void onShareResult(int code, int sdkCode, String sdkMsg);
}
