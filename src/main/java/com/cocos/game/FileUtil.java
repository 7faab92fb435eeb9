/*
 * Copies a file named by the script into the shared Pictures directory and asks the media scanner
 * to index it. copy is the shared stream loop, also used for reading assets.
 */
package com.cocos.game;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
     * Copies the image file that the script wrote into the public Pictures folder and has the
     * media scanner add it to the gallery.
     */
    public static void saveImage(Activity activity, String image) {
        // A null or empty name, or a path that is not a regular file, ends here with a log line
        // and nothing written.
        File source = TextUtils.isEmpty(image) ? null : new File(image);
        if (source == null || !source.isFile()) {
            Logger.d("", "saveImage: no image file at " + image);
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only the source's name is kept, so a picture of the same name already in Pictures is
        // overwritten.
        File target = new File(dir, source.getName());
        try (InputStream in = new FileInputStream(source)) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        } catch (IOException e) {
            Logger.d("", "saveImage: " + image + " failed: " + e);
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{target.getAbsolutePath()}, null, null);
        Logger.d("", "saveImage: saved " + target.getAbsolutePath());
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Reads until the end of the stream. Neither stream is closed here, so the caller keeps
        // ownership of both.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
