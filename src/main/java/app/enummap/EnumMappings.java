/*
 * Builds two static lookup tables, sized by enum value counts, that turn an enum ordinal into a
 * small case number for switch statements. Slots that are never assigned stay 0.
 */
package app.enummap;

import app.core2.h0_2;

import enums.EnumValues;

public abstract class EnumMappings {
    public static final int[] $SwitchMap$bb$h0_2;
    public static final int[] unboxedEnumMapping;

    static {
        // Indexes are ordinals: ordinals 2, 3 and 5 of h0_2 map to cases 1, 2 and 3.
        int[] stateMapping = new int[h0_2.values().length];
        try {
            stateMapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            h0_2 state = h0_2.ENQUEUED;
            stateMapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            h0_2 state = h0_2.ENQUEUED;
            stateMapping[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$bb$h0_2 = stateMapping;
        // Ordinals 1, 2, 4 and 3 map to cases 1, 2, 3 and 4, in that order, so ordinal 4 gives 3
        // and ordinal 3 gives 4.
        int[] valueMapping = new int[EnumValues.of(6).length];
        try {
            valueMapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            valueMapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            valueMapping[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            valueMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        unboxedEnumMapping = valueMapping;
    }
}
