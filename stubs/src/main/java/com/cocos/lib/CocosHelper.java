// Stand-in for the Cocos engine's helper: there is no game thread here, so game-thread work runs
// on the main thread.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        // Runs on the main thread here, while Cocos queues the runnable for its game thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
