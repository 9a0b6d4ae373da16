package app.time;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** kotlin.time's Duration helpers under an invented name: ofMillis is a Duration of millis (raw value), addMillis a sum of millis. */
public final class MailAttachment {
    private MailAttachment() {
    }

    public static long ofMillis(long millis) {
        return DurationKt.toDuration(millis, DurationUnit.MILLISECONDS);
    }

    public static long addMillis(long a, long b) {
        return a + b;
    }
}
