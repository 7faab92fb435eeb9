/*
 * Posts work to the main thread's queue, at once or after a delay, so even a call made from the
 * main thread runs the work later, never inline.
 */
package com.cocos.game.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, 0L);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
