// Part of the stand-in for the game SDK (me.zhuque.sdktool): its log, under one tag.
package me.zhuque.sdktool.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "sdktool";
    private static int level;

    /** Lines below this android.util.Log priority are dropped; 0 prints all. */
    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static void i(String msg) {
        if (level <= Log.INFO) {
            Log.i(TAG, msg);
        }
    }
}
