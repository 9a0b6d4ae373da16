package m7;

import androidx.media3.common.util.Log;

/** media3 Log helper outlined by R8: warn logs the message with the value appended (media3's Log.w). */
public final class BooleanFieldAppender {
    private BooleanFieldAppender() {
    }

    public static void warn(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
