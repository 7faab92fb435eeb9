// Stand-in for the Cocos engine's script bridge: callByScript is the engine's entry for a message
// from the script, and what goes to the script is logged, as there is no script VM here.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public static final String TAG = "JsbBridge";

    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback callback;

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void callByScript(String arg0, String arg1) {
        if (callback != null) {
            callback.onScript(arg0, arg1);
        }
    }

    /**
     * In the Cocos engine, sendToScript is a native call that hands the string to the script side.
     * This stub only writes it to the Android debug log under TAG, so no script ever receives it.
     */
    public static void sendToScript(String arg0) {
        Log.d(TAG, arg0);
    }
}
