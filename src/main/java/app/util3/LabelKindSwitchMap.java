/*
 * Maps LabelKind ordinals to the case numbers that a switch over LabelKind uses: ordinal 1 maps to
 * 1, ordinal 0 to 2, and ordinal 2 to 3. The array is sized by the enum's value count, so any
 * other ordinal stays 0.
 */
package app.util3;

import app.labels.LabelKind;

public abstract class LabelKindSwitchMap {
    public static final int[] $SwitchMap$app$labels$LabelKind;

    static {
        int[] ordinals = new int[LabelKind.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$labels$LabelKind = ordinals;
    }
}
