package errors;

/**
 * R8-merged exception classes under a readable name (as ac.e_2): kind 13 is
 * kotlin.KotlinNothingValueException, kind 14 kotlin.NoWhenBranchMatchedException.
 */
public class IllegalEnumException extends RuntimeException {
    public IllegalEnumException(int kind) {
        super(kind == 13 ? "kotlin.KotlinNothingValueException" : kind == 14 ? "kotlin.NoWhenBranchMatchedException" : null);
    }
}
