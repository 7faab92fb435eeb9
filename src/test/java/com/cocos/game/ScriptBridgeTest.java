/*
 * Launches AppActivity and sends it script messages through JsbBridge.callByScript. For each event
 * it checks the SDK call made, the reply sent to the script, and the effect on dialogs, files, the
 * log file, finishing and music volume. Replies are read back from log lines: JsbBridge.TAG holds
 * each message sent, and CocosJavascriptJavaBridge.TAG holds each script evaluated.
 */
package com.cocos.game;

import static com.cocos.game.AppStartTest.sdkLogged;
import static com.cocos.game.SplashFlowTest.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cocos.game.util.Log4J;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.lib.JsbBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import me.zhuque.sdktool.UnityPlugin;
import me.zhuque.sdktool.utils.LogUtils;
import me.zhuque.sdktool.utils.TNotifyValue;

/** Each message enters as the engine hands it on, through JsbBridge.callByScript. */
@RunWith(RobolectricTestRunner.class)
public class ScriptBridgeTest {
    private AppActivity app;

    @Before
    public void launch() {
        ShadowChoreographer.setPaused(true);
        // A fresh value, so every test starts with the game not yet started.
        UnityPlugin.isGameStart = new TNotifyValue<>(false);
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void script(String event, String data) {
        // data is inserted unquoted, so it must already be JSON text; here it is always an object.
        JsbBridge.callByScript("{\"event\":\"" + event + "\",\"data\":" + data + "}", "");
        // settle moves the clock forward so that any work the message posted to the main thread
        // has run before the checks.
        settle();
    }

    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    /** The data of the last message sent to the script, which must be that event. */
    private static JSONObject lastSent(String event) {
        List<ShadowLog.LogItem> sent = logs(JsbBridge.TAG);
        JSONObject message = JSON.parseObject(sent.get(sent.size() - 1).msg);
        assertEquals(event, message.getString("event"));
        List<ShadowLog.LogItem> evaluated = logs(CocosJavascriptJavaBridge.TAG);
        // The same message must also be the last script evaluated, in the form
        // window.onNative(message,'').
        assertEquals("window.onNative(" + message + ",'')", evaluated.get(evaluated.size() - 1).msg);
        // data is read as text and parsed again, which gives access to the reply's fields.
        return JSON.parseObject(message.getString("data"));
    }

    @Test
    public void loginTypeChoosesTheSdkCallAndItsResultReachesTheScript() {
        script("login", "{\"type\":0}");
        assertTrue(sdkLogged("SDKPlugin.login"));
        assertTrue(lastSent("login").getString("sdkMsg").startsWith("login:"));

        // type 1 picks the other login call, whose result carries a non-zero code.
        script("login", "{\"type\":1}");
        assertTrue(sdkLogged("SDKPlugin.loginWithoutRealnameAuth"));
        JSONObject result = lastSent("login");
        assertTrue(result.getString("sdkMsg").startsWith("loginWithoutRealnameAuth:"));
        assertTrue(result.getIntValue("code") != 0);
    }

    @Test
    public void adResultComesBackWithItsType() {
        script("loadAndShowAd", "{\"type\":3,\"params\":\"reward\"}");
        // The type sent in is echoed in the reply; here it is 3.
        assertEquals(3, lastSent("loadAndShowAd").getIntValue("type"));
    }

    @Test
    public void gameStartTellsTheSdkOnceAfterAnotherActivityCameAndWent() {
        // A second AppActivity goes through its whole lifecycle first, and gameStart must still
        // reach the SDK exactly once.
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
        script("gameStart", "{}");
        assertTrue(UnityPlugin.isGameStart.getValue());
        assertEquals(1, logs(LogUtils.TAG).stream().filter(log -> log.msg.equals("SDK.onGameInitFinished")).count());
    }

    @Test
    public void openWebViewShowsThePage() {
        script("openWebView", "{\"url\":\"https://example.com/notice\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WebViewDialog && dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        // The dialog's content view holds the WebView as its first child.
        WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://example.com/notice", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void saveImageCopiesTheFileIntoPictures() throws IOException {
        File image = new File(app.getCacheDir(), "shot.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(bytes);
        }
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        script("saveImage", "{\"image\":\"\"}");
        // An empty path writes nothing: Pictures either does not exist or stays empty.
        assertFalse(pictures.exists() && pictures.list().length > 0);

        script("saveImage", "{\"image\":\"" + image.getAbsolutePath() + "\"}");
        // The copy keeps the source name, shot.png, and its exact bytes.
        assertArrayEquals(bytes, Files.readAllBytes(new File(pictures, "shot.png").toPath()));
    }

    @Test
    public void exitFinishesTheGame() {
        script("exit", "{}");
        assertTrue(app.isFinishing());
    }

    @Test
    public void scriptLogReachesTheLogAndTheLogFile() throws IOException {
        script("log", "{\"js\":\"level 3 loaded\"}");
        // The js text reaches the SDK log with a 'script:' prefix, and the raw message reaches the
        // file log.
        assertTrue(sdkLogged("script:level 3 loaded"));
        String file = new String(Files.readAllBytes(new File(app.getFilesDir(), Log4J.FILE_NAME).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(file.contains("Android: app onScript {\"event\":\"log\""));
    }

    @Test
    public void volumeKeysChangeMusicVolumeWithoutConsumingTheKey() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        // Volume up raises music from 5 to 6 and returns false, so the key still counts as
        // unhandled. Volume down then brings it back to 5.
        assertFalse(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
