package bb;

import android.util.Log;

/**
 * WorkManager Logger under its R8 name (a small copy: WorkManager's runtime is not a dependency):
 * e() is get(); a/b debug, d error, f info, h warning; messages below Log.INFO are dropped, as by
 * WorkManager's default logger.
 */
public class w_2 {
    private static final w_2 LOGGER = new w_2(Log.INFO);

    private final int minimumLevel;

    public w_2(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    /** tagWithPrefix(tag) */
    public static String g(String tag) {
        return app.core2.AppLogger.tagWithPrefix(tag);
    }

    public static w_2 e() {
        return LOGGER;
    }

    public void a(String tag, String message) {
        if (minimumLevel <= Log.DEBUG) Log.d(tag, message);
    }

    public void b(String tag, String message, Throwable throwable) {
        if (minimumLevel <= Log.DEBUG) Log.d(tag, message, throwable);
    }

    public void d(String tag, String message, Throwable throwable) {
        if (minimumLevel <= Log.ERROR) Log.e(tag, message, throwable);
    }

    public void f(String tag, String message) {
        if (minimumLevel <= Log.INFO) Log.i(tag, message);
    }

    public void h(String tag, String message) {
        if (minimumLevel <= Log.WARN) Log.w(tag, message);
    }
}
