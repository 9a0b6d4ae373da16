/*
 * Fills a table with one slot per AudioDevice value, holding case numbers 1 to 4, once at class
 * load; a NoSuchFieldError in one store leaves only that slot at 0.
 */
package app.ui7;

import audio.AudioDevice;

/** Ordinal lookup table used by switch statements over {@link AudioDevice}. */
public abstract class AudioRouteSwitchMap {
    public static final int[] route = new int[AudioDevice.values().length];

    static {
        try {
            route[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            route[0] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            route[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            route[1] = 4;
        } catch (NoSuchFieldError unused) {
        }
    }
}
