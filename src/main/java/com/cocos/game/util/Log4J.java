/*
 * Keeps the log file's location, set from the context's files directory, and appends one line per
 * call, opening and closing the file each time.
 */
package com.cocos.game.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's file log: a text file under the app's files dir, appended to by Logger.
 */
public class Log4J {
    public static final String FILE_NAME = "game.log";
    private static File logFile;

    public static void initLog(Context context) {
        logFile = new File(context.getFilesDir(), FILE_NAME);
    }

    /**
     * Does nothing before initLog has run.
     */
    public static synchronized void write(String tag, String msg) {
        if (logFile == null) {
            return;
        }
        // Append mode keeps earlier lines, and the file is created on the first write. The method
        // is synchronised, so lines from different threads do not interleave.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(tag + " " + msg + "\n");
        } catch (IOException ignored) {
            // A log line that cannot be written is lost; logcat still has it.
        }
    }
}
