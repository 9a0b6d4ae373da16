package s5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * androidx.core's ActivityRecreator statics under their R8 names (package-private there, so rebuilt here
 * the same way): g the main handler, c the activity's token field, b its main-thread field, e and d
 * ActivityThread.performStopActivity with three and two parameters, f requestRelaunchActivity (null when
 * the platform lacks it). Fields that cannot be found stay null.
 */
public final class d_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    private static final Class<?> activityThread = activityThreadClass();
    public static final Field c = field("mToken");
    public static final Field b = field("mMainThread");
    public static final Method e = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method d = method("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method f = method("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
            android.content.res.Configuration.class, boolean.class, boolean.class);

    private d_2() {}

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        if (activityThread == null) return null;
        try {
            Method method = activityThread.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Queues the stop of a destroyed activity that was being recreated under token; false when it is another one. */
    static boolean a(Object token, int hashCode, Activity activity) {
        try {
            Object current = c.get(activity);
            if (current != token || activity.hashCode() != hashCode) return false;
            Object thread = b.get(activity);
            g.postAtFrontOfQueue(() -> {
                try {
                    if (e != null) e.invoke(thread, current, false, "AppCompat recreation");
                    else d.invoke(thread, current, false);
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
