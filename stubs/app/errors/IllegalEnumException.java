package app.errors;

/**
 * R8-merged exception classes under a readable name (as ac.e_2): kind 13 is
 * kotlin.KotlinNothingValueException, kind 14 kotlin.NoWhenBranchMatchedException; kind 7 (with a cause) is a wrapped InterruptedException.
 */
public class IllegalEnumException extends RuntimeException {
    public IllegalEnumException(int kind) {
        super(kind == 13 ? "kotlin.KotlinNothingValueException" : kind == 14 ? "kotlin.NoWhenBranchMatchedException" : null);
    }

    public IllegalEnumException(int kind, Throwable cause) {
        super(cause);
    }
}
