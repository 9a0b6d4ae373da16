package results;

/**
 * kotlin.Result's failed value (Result.Failure, internal to the stdlib): build/bridge.txt makes
 * Result.Failure implement this, so a coroutine's failed resume value is one.
 */
public interface ResultFailure extends java.io.Serializable {
    default Throwable getException() {
        return ((kotlin.Result.Failure) (Object) this).exception;
    }

    /** Result's createFailure. */
    static ResultFailure of(Throwable exception) {
        return (ResultFailure) kotlin.ResultKt.createFailure(exception);
    }
}
