package g1;

import androidx.collection.internal.RuntimeHelpersKt;

/** androidx.collection's RuntimeHelpers: c = throwIllegalArgumentException(message). */
public final class a_2 {
    private a_2() {}

    public static void c(String message) {
        RuntimeHelpersKt.throwIllegalArgumentException(message);
    }
}
