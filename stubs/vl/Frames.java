package vl;

import kotlin.coroutines.Continuation;

/** The raw (JVM) form of a Kotlin Result, for the resume loop of c_2. */
final class Frames {
    private Frames() {
    }

    static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void resume(Continuation continuation, Object raw) {
        continuation.resumeWith(raw);
    }
}
