// Stand-in for the EasyAds ad SDK: there is no ad service here; it only keeps the debug setting.
package com.easyads;

import com.easyads.model.EALogLevel;

public class EasyAds {
    private static boolean debug;
    private static EALogLevel logLevel;

    public static void setDebug(boolean isDebug, EALogLevel level) {
        debug = isDebug;
        logLevel = level;
    }
}
