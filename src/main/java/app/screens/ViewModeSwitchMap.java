/*
 * Lookup table from DefaultListSelection ordinals to switch case numbers: Details becomes 1, Notes
 * 2, and any other constant stays 0.
 */
package app.screens;

public abstract class ViewModeSwitchMap {
    public static final int[] $SwitchMap$app$screens$DefaultListSelection;

    static {
        int[] mapping = new int[DefaultListSelection.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            mapping[DefaultListSelection.Details.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[DefaultListSelection.Notes.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$screens$DefaultListSelection = mapping;
    }
}
