package ac;

/**
 * R8-merged exception classes: kind 13 is kotlin.KotlinNothingValueException, kind 14 is
 * kotlin.NoWhenBranchMatchedException; (message, parcel) is SafeParcelReader.ParseException;
 * (message) is androidx.core.os.OperationCanceledException.
 */
public class e_2 extends RuntimeException {
    public e_2(int kind) {
        super(kind == 13 ? "kotlin.KotlinNothingValueException" : kind == 14 ? "kotlin.NoWhenBranchMatchedException" : null);
    }

    public e_2(String message) {
        super(message);
    }

    public e_2(String message, android.os.Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
