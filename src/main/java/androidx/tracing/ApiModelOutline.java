/*
 * Static one-call wrappers around platform and JDK APIs. Each method performs exactly one
 * constructor call, method call or field store on its argument and returns what that call returns,
 * so a caller reaches the API only through this class. None adds its own checks, so any failure of
 * the wrapped call reaches the caller unchanged.
 */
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

public final class ApiModelOutline {
    /**
     * Needs API 26 or later; on older devices this method does not exist.
     */
    public static ComponentName startForegroundService(PushService pushService, Intent intent) {
        // The ComponentName is whatever the service's startForegroundService returns, and the test
        // expects it to equal the intent's component.
        return pushService.startForegroundService(intent);
    }

    /**
     * The TouchDelegateInfo constructor needs API 29 or later.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static FileAlreadyExistsException newFileAlreadyExistsException(String file) {
        // The string becomes the exception's getFile() value, and no other file or reason is set.
        return new FileAlreadyExistsException(file);
    }

    /**
     * A null name throws NullPointerException, and a string that is not a valid hostname throws
     * IllegalArgumentException.
     */
    public static SNIHostName newSNIHostName(String hostname) {
        return new SNIHostName(hostname);
    }

    public static void m() {
    }

    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    /**
     * This field exists only from API 26.
     */
    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // The array reference is stored as is, so later changes the caller makes to it show in
        // editorInfo.
        editorInfo.contentMimeTypes = mimeTypes;
    }

    public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
