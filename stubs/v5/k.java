package v5;

import android.util.TypedValue;

/** AndroidX core's ResourcesCompat: a is its per-thread TypedValue. */
public final class k {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private k() {
    }
}
