/*
 * Ordered PIN flow steps; PinFlowContent switches on their ordinal values.
 */
package app.main;

public enum PinStep {
    Choose,
    PinCreate,
    PinConfirm;

    private static final wl.a_2 entries = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return entries;
    }
}
