// Stand-in for the Cocos engine's script evaluator: there is no script VM here, so it logs the
// script it would run.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJavascriptJavaBridge";

    public static void evalString(String script) {
        // Only logs here, while Cocos evaluates the script in its engine.
        Log.d(TAG, script);
    }
}
