/*
 * Adds two packed duration values, where the lowest bit gives the unit and the remaining bits hold
 * the magnitude. A low bit of 1 means milliseconds, and a low bit of 0 means a finer unit with
 * 1000000 of them in a millisecond. Sums that stay in range keep or regain the finer unit; larger
 * sums fall back to milliseconds.
 */
package app.time;

import adapter.MailApi;

import app.time.ChatItemState;

public abstract class DurationMath implements Comparable {

    public static final MailApi scaleTable = new MailApi(19);
    public static final long INFINITE = MailAttachment.ofMillis(4611686018427387903L);
    public static final long NEG_INFINITE = MailAttachment.ofMillis(-4611686018427387903L);

    /**
     * durationA is in milliseconds and durationB in the finer unit. durationB is split into whole
     * milliseconds plus a remainder, and the whole milliseconds are added to durationA.
     */
    public static final long plusWithScale(long durationA, long durationB) {
        long dB = durationB / 1000000;
        long ms = MailAttachment.addMillis(durationA, dB);
        if (-4611686018426L <= ms && ms < 4611686018427L) {
            int i = ChatItemState.initMarker;
            // Example: 5 ms and 2,500,000 fine units give dB 2 and ms 7, so the result is
            // (7,000,000 + 500,000) << 1 = 15,000,000.
            return ms * 1000000 + (durationB - (dB * 1000000)) << 1;
        }
        return MailAttachment.ofMillis(ms);
    }

    public static final long plus(long j, long j2) {
        int unitA = ((int) j) & 1;
        if (unitA == (((int) j2) & 1)) {
            if (unitA == 0) {
                // Both values use the finer unit, so the magnitudes add directly: 3 and 4 (stored
                // as 6 and 8) give 7, stored as 14.
                long msSum = (j >> 1) + (j2 >> 1);
                if (-4611686018426999999L <= msSum && msSum < 4611686018427000000L) {
                    int i = ChatItemState.initMarker;
                    return msSum << 1;
                }
                return MailAttachment.ofMillis(msSum / 1000000);
            }
            long durationSum = MailAttachment.addMillis(j >> 1, j2 >> 1);
            if (durationSum == 9223372036854759646L) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            // Infinite millisecond sums are returned in milliseconds rather than converted to the
            // finer unit.
            if (durationSum == 4611686018427387903L || durationSum == -4611686018427387903L) {
                return MailAttachment.ofMillis(durationSum);
            }
            // Millisecond sums this small still fit the finer unit once multiplied by 1000000, so
            // they are converted back; for example 3 ms becomes 3,000,000 << 1.
            if (-4611686018426L <= durationSum && durationSum < 4611686018427L) {
                int i = ChatItemState.initMarker;
                return durationSum * 1000000 << 1;
            }
            return MailAttachment.ofMillis(l0.f_2.h(durationSum, -4611686018427387903L, 4611686018427387903L));
        } else if (unitA == 1) {
            return plusWithScale(j >> 1, j2 >> 1);
        } else {
            return plusWithScale(j2 >> 1, j >> 1);
        }
    }
}
