/*
 * Follows the splash from launch to game start under Robolectric. On first launch, a rules dialog
 * with two agreement links appears after the 2000 ms wait; agreeing tells the SDK and disagreeing
 * finishes the activity. The splash leaves the content view, and one splash event goes to the
 * script, only once both the agreement and a gameStart message have arrived, in either order. A
 * second launch in the same test shows no dialog.
 */
package com.cocos.game;

import static com.cocos.game.AppStartTest.sdkLogged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.lib.JsbBridge;
import com.patpat.yhojyxct.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import me.zhuque.sdktool.SDKPlugin;
import me.zhuque.sdktool.UnityPlugin;
import me.zhuque.sdktool.utils.TNotifyValue;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private static final String GAME_START = "{\"event\":\"gameStart\",\"data\":{}}";

    /** A new process: the game has not started, and frames run as the clock moves. */
    @Before
    public void newProcess() {
        ShadowChoreographer.setPaused(true);
        // Resetting the static makes each test start like a new process in which the game has not
        // started.
        UnityPlugin.isGameStart = new TNotifyValue<>(false);
    }

    /** Moves the clock a frame at a time, as posted work waits behind each frame's layout. */
    static void waitMillis(long millis) {
        // Steps are 10 ms each and the loop rounds up: 2000 ms takes 200 steps, while 15 ms takes
        // two steps and moves the clock 20 ms.
        for (long waited = 0; waited < millis; waited += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Long enough for posted work and the splash's removal 50 ms after it finishes. */
    static void settle() {
        waitMillis(100);
    }

    private static AppActivity launchAndWait() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // 2000 ms equals SplashUtil's wait, and the tests expect the rules dialog to be showing
        // after it.
        waitMillis(2000);
        return app;
    }

    private static long splashesSent() {
        // Counts messages sent to the script whose text contains the splash event.
        return ShadowLog.getLogsForTag(JsbBridge.TAG).stream()
                .filter(log -> log.msg.contains("\"event\":\"splash\"")).count();
    }

    private static void answerRules(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    @Test
    public void firstLaunchAsksForRulesThenEndsSplashAtGameStart() {
        AppActivity app = launchAndWait();
        ViewGroup content = app.findViewById(android.R.id.content);
        // The splash is the first child of the content view, and later checks confirm it has left.
        View splash = content.getChildAt(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.policy_title), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("《用户协议》"));

        answerRules(DialogInterface.BUTTON_POSITIVE);
        assertTrue(sdkLogged("SDK.onPrivacyAgreement"));
        // Agreeing alone ends nothing: no splash event is sent before gameStart.
        assertEquals(0, splashesSent());

        JsbBridge.callByScript(GAME_START, "");
        settle();
        assertEquals(1, splashesSent());
        assertNotEquals(content, splash.getParent());
    }

    @Test
    public void gameStartBeforeAgreeingWaitsForTheAgreement() {
        launchAndWait();
        JsbBridge.callByScript(GAME_START, "");
        settle();
        // A gameStart before agreement sends nothing yet but is remembered, so agreeing then sends
        // the single splash event.
        assertEquals(0, splashesSent());

        answerRules(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, splashesSent());
    }

    @Test
    public void disagreeingExitsTheGame() {
        AppActivity app = launchAndWait();
        answerRules(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(app.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheRulesAndEndsSplashAtGameStart() {
        launchAndWait();
        answerRules(DialogInterface.BUTTON_POSITIVE);
        // One dialog has been shown so far. After the second launch the count stays at 1, so the
        // agreement carries over.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AppActivity app = launchAndWait();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ViewGroup content = app.findViewById(android.R.id.content);
        View splash = content.getChildAt(0);
        JsbBridge.callByScript(GAME_START, "");
        settle();
        assertEquals(1, splashesSent());
        assertNotEquals(content, splash.getParent());
    }

    @Test
    public void rulesLinksOpenTheirAgreements() {
        launchAndWait();
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The message text carries exactly two clickable links: first the licence link, then the
        // privacy link.
        assertEquals(2, links.length);

        links[0].onClick(message);
        // Each link opens a further alert dialog whose title is the matching SDKPlugin constant.
        assertEquals(SDKPlugin.LICENCE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        links[1].onClick(message);
        assertEquals(SDKPlugin.PRIVACY, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
