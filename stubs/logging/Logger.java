/*
 * Logs straight to android.util.Log, without the minimum-level check and long-tag truncation that
 * CameraX's Logger applies.
 */
package logging;

import android.util.Log;

/** CameraX's Logger under an invented name. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
