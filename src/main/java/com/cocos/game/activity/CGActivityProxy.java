/*
 * Shows a full-screen splash view over the activity and holds back the game's start until the
 * privacy policy is accepted. onCreate builds the splash, hooks its events and the game-start
 * flag, then shows the splash. When the splash's wait ends, rule(true) runs at once if consent
 * already exists; otherwise the policy dialog opens with this object as its listener. The splash
 * stops only once both consent and game start hold, whichever comes last, and stopSplash then
 * sends a "splash" message to the script side.
 */
package com.cocos.game.activity;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;

import com.cocos.game.JsbBridgeCallback;
import com.cocos.game.util.SplashUtil;
import com.cocos.game.util.ThreadUtil;
import com.cocos.game.util.UpdateResourcesUtil;
import com.patpat.yhojyxct.R;

import java.util.HashMap;
import java.util.Map;

import me.zhuque.sdktool.SDK;
import me.zhuque.sdktool.SDKPlugin;
import me.zhuque.sdktool.UnityPlugin;
import me.zhuque.sdktool.policy.Policy;
import me.zhuque.sdktool.utils.TNotifyValue;
import me.zhuque.sdktool.utils.ViewUtil;

public class CGActivityProxy extends BaseActivityProxy  implements Policy.RuleListener {
    private SplashUtil splashUtil;
    /**
     * True once consent is recorded: first read from Policy, then set by rule(true). The
     * game-start callback checks it so the splash does not stop before consent.
     */
    private Boolean hasShowRule;
    /**
     * Guards stopSplash so its steps run at most once, even though both rule(true) and the
     * game-start callback can call it.
     */
    private Boolean hasStop;
    private TNotifyValue.Callback<Boolean> gameStartCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        splashUtil = new SplashUtil();
        hasShowRule = Policy.getInstance().hasShowRule(context);
        hasStop = false;

        splashUtil.setContext(context, new SplashUtil.SplashEventListener() {
            @Override
            public void onSplashWaitFinished() {
                if(hasShowRule) {
                    rule(true);
                } else {
                    showPolicy();
                }
            }

            @Override
            public void onSplashFinished() {
                // Removal is posted to the main thread with a 50 ms delay rather than done inside
                // this callback.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        removeSplash();
                    }
                },50L);
                Map map = new HashMap<String,Object>();
                map.put("code",0);
                map.put("event","SplashScreenOk");
            }
        });


        // Kept in a field so onDestroy can unregister the same instance. The old and new values
        // are ignored: any change counts, and it is checked against consent on the main thread.
        UnityPlugin.isGameStart.addCallback(gameStartCallback = new TNotifyValue.Callback<Boolean>() {
            @Override
            public void onValueChanged(Boolean oldValue, Boolean newValue) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(hasShowRule) {
                            stopSplash();
                        }
                    }
                });
            }
        });
        startSplash();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        UnityPlugin.isGameStart.removeCallback(gameStartCallback);
    }

    public void startSplash(){
        View view = splashUtil.getView();
        splashUtil.start();
        ViewUtil.addView(view,new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Re-posts itself every frame while getView returns a view, keeping the splash above views
        // added to the root later. The loop ends only once getView returns null.
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {

                View view = splashUtil.getView();
                if (view != null) {
                    ViewUtil.bringToFront(view);
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        });

    }

    public void stopSplash() {
        // hasStop is set before the work, so a second call returns at once.
        if(hasStop) return;
        hasStop = true;
        splashUtil.finishWhenTimerFinished();
        JsbBridgeCallback.getInstance().sendToScript("splash","");
    }

    public void removeSplash() {
        ViewUtil.removeView(splashUtil.getView());
        splashUtil.clear();
    }

    private void showPolicy(){
        String policyText = UpdateResourcesUtil.readFile(context,"policy.txt");
        // This object is passed as the Policy.RuleListener, so the dialog's answer arrives in rule
        // and its two link clicks arrive in oneClick and twoClick.
        Policy.getInstance().showRuleDialog(context,context.getString(R.string.policy_title),policyText,R.color.link,this);
    }

    @Override
    public void rule(boolean result) {
        // On acceptance the splash stops now only if the game has already started; otherwise
        // setting hasShowRule lets the game-start callback stop it later. Rejection exits the
        // game.
        if (result) {
            SDK.getInstance().onPrivacyAgreement();
            if(UnityPlugin.isGameStart.getValue()) {
                stopSplash();
            }

            hasShowRule = true;
        } else {
            SDKPlugin.getInstance().exitGame();
        }
    }

    @Override
    public void oneClick() {
        SDKPlugin.getInstance().showAgreementWithLicence();
    }

    @Override
    public void twoClick() {
        SDKPlugin.getInstance().showAgreementWithPrivacy();
    }

}
