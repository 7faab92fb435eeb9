// Part of the stand-in for the game SDK (me.zhuque.sdktool): keeps the game's activity.
package me.zhuque.sdktool.utils;

import android.app.Activity;

public class WindowUtil {
    private static final WindowUtil INSTANCE = new WindowUtil();
    private Activity activity;

    public static WindowUtil getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
