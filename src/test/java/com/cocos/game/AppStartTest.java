/*
 * Launches the app under Robolectric and checks three start paths: LauncherActivity forwarding its
 * intent to AppActivity, permission results split into granted and denied, and SDK initialisation
 * only in the main process. SDK calls show up as exact log messages under LogUtils.TAG, and
 * sdkLogged is shared with the other test classes.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import me.zhuque.sdktool.utils.LogUtils;

/** The app's start: mvn -B test -Dtest=AppStartTest launches it under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static boolean sdkLogged(String call) {
        // Matches whole messages only, so a call logged with extra text does not count.
        return ShadowLog.getLogsForTag(LogUtils.TAG).stream().anyMatch(log -> log.msg.equals(call));
    }

    /** Frames run as the clock moves, so the splash's per-frame loop does not spin on its own. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void launcherStartsAppActivityWithItsUri() {
        Uri uri = Uri.parse("game://room/7");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(uri, started.getData());
        assertTrue(launcher.isFinishing());

        AppActivity app = Robolectric.buildActivity(AppActivity.class, started).setup().get();
        // FLAG_KEEP_SCREEN_ON is tested as one bit of the window's flags.
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(sdkLogged("SDK.onCreate"));
        ViewGroup content = app.findViewById(android.R.id.content);
        assertEquals("the splash covers the game", 1, content.getChildCount());
    }

    @Test
    public void permissionResultsAreSplitIntoGrantedAndDenied() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        app.onRequestPermissionsResult(1, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(sdkLogged("SDK.onPermissionsGranted"));
        assertFalse(sdkLogged("SDK.onPermissionsDenied"));

        // Clearing the log keeps the first result's lines from counting toward the second check.
        ShadowLog.clear();
        app.onRequestPermissionsResult(1, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(sdkLogged("SDK.onPermissionsGranted"));
        assertTrue(sdkLogged("SDK.onPermissionsDenied"));
    }

    @Test
    public void sdkStartsOnlyInTheMainProcess() {
        // Robolectric has already run this application's onCreate once, as the main process, so
        // SDK.init is logged before the test body starts.
        ZQMobaApplication app = (ZQMobaApplication) RuntimeEnvironment.getApplication();
        assertTrue(sdkLogged("SDK.init"));

        ShadowLog.clear();
        ActivityManager am = app.getSystemService(ActivityManager.class);
        // The only listed process has this pid but is named with the package name plus ':push', so
        // the current process is not the main one.
        shadowOf(am).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":push", Process.myPid(), null)));
        app.onCreate();
        assertFalse(sdkLogged("SDK.init"));

        // With no process listed, the name cannot be found, and the SDK must still not start.
        shadowOf(am).setProcesses(Collections.emptyList());
        app.onCreate();
        assertFalse("no process name is not the main process", sdkLogged("SDK.init"));
    }
}
