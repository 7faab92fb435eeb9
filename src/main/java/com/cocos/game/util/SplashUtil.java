/*
 * Shows a solid-colour view and runs a main-thread timer. It tells the listener when the wait ends
 * and, separately, when the splash may finish, and the two flags record which of the two
 * conditions has happened. setContext must run before start, because the timer and the finish
 * request call the listener with no null check.
 */
package com.cocos.game.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A full-screen splash of one solid colour, shown for a fixed wait. The splash finishes once the
 * wait is over and finishWhenTimerFinished() has been called, in either order.
 */
public class SplashUtil {
    public interface SplashEventListener {
        void onSplashWaitFinished();

        void onSplashFinished();
    }

    private static final long SPLASH_WAIT_MILLIS = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so clear() can remove exactly what start() posted.
     */
    private final Runnable timer = this::onTimerFinished;
    private SplashEventListener listener;
    private View view;
    private boolean timerFinished;
    private boolean finishRequested;

    public void setContext(Activity activity, SplashEventListener listener) {
        this.listener = listener;
        view = new View(activity);
        view.setBackgroundColor(Color.rgb(0x20, 0x24, 0x30));
    }

    public View getView() {
        return view;
    }

    public void start() {
        handler.postDelayed(timer, SPLASH_WAIT_MILLIS);
    }

    private void onTimerFinished() {
        // A finish asked for during onSplashWaitFinished is answered by finishWhenTimerFinished.
        boolean finishNow = finishRequested;
        timerFinished = true;
        listener.onSplashWaitFinished();
        if (finishNow) {
            listener.onSplashFinished();
        }
    }

    /**
     * Example: if this is called at 1 s, it only sets the flag, and the timer at 2 s reports both
     * events. If it is called at 3 s, it reports the finish at once.
     */
    public void finishWhenTimerFinished() {
        finishRequested = true;
        if (timerFinished) {
            listener.onSplashFinished();
        }
    }

    public void clear() {
        handler.removeCallbacks(timer);
        view = null;
    }
}
