package al;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava ObjectHelper under its R8 name: b is requireNonNull(value, message). */
public final class c_2 {
    private c_2() {
    }

    public static <T> T b(T value, String message) {
        return ObjectHelper.requireNonNull(value, message);
    }
}
