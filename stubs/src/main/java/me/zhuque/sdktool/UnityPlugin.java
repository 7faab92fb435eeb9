// Part of the stand-in for the game SDK (me.zhuque.sdktool): whether the game has started, and the
// game's activity.
package me.zhuque.sdktool;

import android.app.Activity;

import me.zhuque.sdktool.utils.TNotifyValue;

public class UnityPlugin {
    /** False when the process starts; gameStart() turns it true. */
    public static TNotifyValue<Boolean> isGameStart = new TNotifyValue<>(false);
    private static final UnityPlugin INSTANCE = new UnityPlugin();
    private Activity context;

    public static UnityPlugin instance() {
        return INSTANCE;
    }

    public static void gameStart() {
        isGameStart.setValue(true);
    }

    public void setContext(Activity context) {
        this.context = context;
    }
}
