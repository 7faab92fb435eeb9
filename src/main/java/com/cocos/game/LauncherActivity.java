/*
 * Starts AppActivity and finishes itself, both on first creation and whenever a new intent
 * arrives. If the incoming intent carries a data URI, that URI is copied to AppActivity.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchGameActivity(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchGameActivity(intent);
    }

    private void launchGameActivity(Intent intent) {
        Intent activityIntent = new Intent(this, AppActivity.class);
        if ( intent != null && intent.getData() != null) {
            activityIntent.setData(intent.getData());
        }
        startActivity(activityIntent);
        // Finishing right after starting AppActivity takes this activity off the back stack.
        finish();
    }
}
