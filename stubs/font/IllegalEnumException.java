package font;

/** The R8-merged Kotlin exceptions of app.errors.IllegalEnumException under another readable name. */
public class IllegalEnumException extends app.errors.IllegalEnumException {
    public IllegalEnumException(int kind) {
        super(kind);
    }
}
