// Part of the stand-in for the game SDK (me.zhuque.sdktool): views laid over the game's root view.
package me.zhuque.sdktool.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    private static ViewGroup rootView;

    public static void setRootView(Context context, ViewGroup root) {
        rootView = root;
    }

    public static void addView(View view, ViewGroup.LayoutParams params) {
        rootView.addView(view, params);
    }

    public static void bringToFront(View view) {
        rootView.bringChildToFront(view);
    }

    public static void removeView(View view) {
        rootView.removeView(view);
    }
}
