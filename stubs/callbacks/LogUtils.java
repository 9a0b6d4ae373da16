package callbacks;

import android.util.Log;

/** Coil's Logger output (log(priority, tag, message, throwable)) under an invented name: writes to android.util.Log. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }
}
