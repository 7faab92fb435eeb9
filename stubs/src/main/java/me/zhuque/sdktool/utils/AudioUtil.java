// Part of the stand-in for the game SDK (me.zhuque.sdktool): the music volume, one step at a time.
package me.zhuque.sdktool.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtil {
    private static final AudioUtil INSTANCE = new AudioUtil();

    public static AudioUtil getInstance() {
        return INSTANCE;
    }

    public void upVolume(Context context) {
        adjust(context, AudioManager.ADJUST_RAISE);
    }

    public void downVolume(Context context) {
        adjust(context, AudioManager.ADJUST_LOWER);
    }

    private void adjust(Context context, int direction) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
    }
}
