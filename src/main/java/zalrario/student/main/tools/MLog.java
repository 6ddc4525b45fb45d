/*
 * Writes error-level log lines, either under one fixed tag or under a tag the caller chooses.
 */
package zalrario.student.main.tools;

import android.util.Log;

/**
 * 日志
 */
public class MLog {
    private static final String TAG = "student";

    /**
     * Delegates to the two-argument form, so the null handling below covers both.
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Log 不接受 null
        Log.e(tag, String.valueOf(msg));
    }
}
