/*
 * Replays one of three UiComponents buttons with stored arguments: variant 0 draws PrimaryButton,
 * 1 draws SecondaryButton, and any other value draws OutlinedActionButton. All three receive the
 * same text, action, modifier and flag, the changed value with its low bit set, and defaults
 * unchanged.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import callbacks.Action;
import runtime.ComposeHelpers;

public final class ParamContentLambda implements Function2 {
    public final int variant;
    public final int defaults;
    public final boolean flag;
    public final int changed;
    public final Action action;
    public final Modifier modifier;
    public final String text;

    /**
     * The last constructor argument is the variant; i becomes changed and i2 becomes defaults.
     */
    public ParamContentLambda(String str, Action action, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.text = str;
        this.action = action;
        this.modifier = modifier;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets only the lowest bit, so changed 0 passes 1 to mergeFlags, while
                // changed 3 stays 3.
                UiComponents.PrimaryButton(this.text, this.action, this.modifier, this.flag, composer, ComposeHelpers.mergeFlags(this.changed | 1), this.defaults);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiComponents.SecondaryButton(this.text, this.action, this.modifier, this.flag, composer2, ComposeHelpers.mergeFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiComponents.OutlinedActionButton(this.text, this.action, this.modifier, this.flag, composer3, ComposeHelpers.mergeFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }
}
