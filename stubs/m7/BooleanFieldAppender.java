package m7;

import android.util.Log;

/** media3 Log helper outlined by R8: warn logs the message with the value appended (Log.w). */
public final class BooleanFieldAppender {
    private BooleanFieldAppender() {
    }

    public static void warn(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
