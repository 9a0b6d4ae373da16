package t2;

import androidx.compose.runtime.ComposerKt;

/** Compose runtime error helpers: a composeRuntimeError, b error(message). */
public final class r_2 {
    private r_2() {
    }

    public static void a(String message) {
        ComposerKt.composeRuntimeError(message);
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
