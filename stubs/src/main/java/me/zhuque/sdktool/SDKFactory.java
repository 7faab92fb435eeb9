// Part of the stand-in for the game SDK (me.zhuque.sdktool): keeps the application.
package me.zhuque.sdktool;

import android.app.Application;

public class SDKFactory {
    private static final SDKFactory INSTANCE = new SDKFactory();
    private Application application;

    public static SDKFactory getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
