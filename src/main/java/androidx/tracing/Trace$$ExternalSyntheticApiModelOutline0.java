package androidx.tracing;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import cn.leancloud.push.PushService;

import java.nio.file.FileAlreadyExistsException;
import java.util.Map;

import javax.net.ssl.SNIHostName;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Needs API 26 or later; on older devices this method does not exist.
     */
    public static ComponentName m(PushService pushService, Intent intent) {
        return pushService.startForegroundService(intent);
    }

    /**
     * The TouchDelegateInfo constructor needs API 29 or later.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static FileAlreadyExistsException m(String str) {
        return new FileAlreadyExistsException(str);
    }

    /**
     * A null name throws NullPointerException, and a string that is not a valid hostname throws
     * IllegalArgumentException.
     */
    public static SNIHostName m_4(String str) {
        return new SNIHostName(str);
    }

    public static void m() {
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    /**
     * This field exists only from API 26.
     */
    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void m(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }

    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
