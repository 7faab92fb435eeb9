// Part of the stand-in for the game SDK (me.zhuque.sdktool): keeps the game's activity.
package me.zhuque.sdktool.utils;

import android.app.Activity;

public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();
    private Activity activity;

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
