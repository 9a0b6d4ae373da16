package gl;

import java.util.concurrent.atomic.AtomicBoolean;

/** CameraX's GLUtils checks under an invented name. */
public final class GlChecks {
    private GlChecks() {
    }

    /** Throws unless the flag holds the expected value (checkInitializedOrThrow). */
    public static void checkState(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    /** Throws unless the current thread is the GL thread (checkGlThreadOrThrow). */
    public static void checkThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
