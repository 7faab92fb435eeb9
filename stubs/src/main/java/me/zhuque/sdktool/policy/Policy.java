// Part of the stand-in for the game SDK (me.zhuque.sdktool): the rule dialog that a first-time
// player agrees to, and whether the player agreed before.
package me.zhuque.sdktool.policy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class Policy {
    public interface RuleListener {
        void rule(boolean result);

        void oneClick();

        void twoClick();
    }

    private static final String PREFS = "sdktool_policy";
    private static final String KEY_AGREED = "agreed";
    private static final Policy INSTANCE = new Policy();

    public static Policy getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean hasShowRule(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    /** The first and second 《…》 in text become links in linkColor that call oneClick and twoClick. */
    public void showRuleDialog(Activity activity, String title, String text, int linkColor, RuleListener listener) {
        int color = activity.getResources().getColor(linkColor);
        SpannableString message = new SpannableString(text);
        int end = 0;
        for (int i = 0; i < 2; i++) {
            int start = text.indexOf('《', end);
            end = text.indexOf('》', start + 1) + 1;
            if (start < 0 || end <= 0) {
                break;
            }
            final boolean first = i == 0;
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (first) {
                        listener.oneClick();
                    } else {
                        listener.twoClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                }
            }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    prefs(activity).edit().putBoolean(KEY_AGREED, true).apply();
                    listener.rule(true);
                })
                .setNegativeButton("不同意", (d, which) -> listener.rule(false))
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
