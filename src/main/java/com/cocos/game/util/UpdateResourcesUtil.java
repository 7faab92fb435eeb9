/*
 * Reads a whole asset into a string through FileUtil.copy, logging and returning null on any read
 * failure.
 */
package com.cocos.game.util;

import android.content.Context;

import com.cocos.game.FileUtil;
import com.cocos.game.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UpdateResourcesUtil {
    /**
     * The UTF-8 text of the asset of that name, or null when it cannot be read.
     */
    public static String readFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtil.copy(in, out);
            // Decoding only after the full copy keeps intact any multi-byte UTF-8 character that
            // spans two buffer reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.d("", "readFile " + name + " failed: " + e);
            return null;
        }
    }
}
