/*
 * Builds two static int tables, one sized by ToStringHelper.values(5) and one by h0_2.values(),
 * that switch statements read to turn positions into small case numbers; the static block fills
 * both once, when the class loads.
 */
package app.brinolin;

import app.core2.h0_2;

import camera.ToStringHelper;

/** Ordinal lookup tables used by switch statements over enums. */
public abstract class SwitchMapHolder {
    public static final int[] indexMap = new int[ToStringHelper.values(5).length];
    public static final int[] $SwitchMap$bb$h0_2;

    static {
        try {
            indexMap[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // Slots that no store reaches stay 0, and a NoSuchFieldError inside any one try only skips
        // that slot.
        int[] states = new int[h0_2.values().length];
        try {
            states[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            h0_2 state = h0_2.ENQUEUED;
            states[3] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            h0_2 state = h0_2.ENQUEUED;
            states[5] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$bb$h0_2 = states;
    }
}
