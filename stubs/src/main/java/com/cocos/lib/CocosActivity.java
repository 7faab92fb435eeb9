// Stand-in for the Cocos engine's activity: there is no native engine, renderer or script VM here,
// so it is a plain Activity that AppActivity can extend.
package com.cocos.lib;

import android.app.Activity;

/**
 * Empty here, while Cocos's activity starts its native engine and surface.
 */
public class CocosActivity extends Activity {
}
