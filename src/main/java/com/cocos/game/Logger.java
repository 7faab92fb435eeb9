/*
 * Sends each debug line to logcat and then to Log4J's file log.
 */
package com.cocos.game;

import android.util.Log;

import com.cocos.game.util.Log4J;

public class Logger {
    /**
     * A logcat debug line, also appended to the file log once Log4J.initLog has run.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        Log4J.write(tag, msg);
    }
}
