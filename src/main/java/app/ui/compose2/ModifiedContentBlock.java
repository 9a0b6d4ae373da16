/*
 * Stores a Modifier, an action, an enabled flag and change flags, and renders one of three
 * controls with them when invoked with a Composer. Which constructor is used picks the control.
 * Its parameter order alone sets variant, so the argument order at the call site decides between a
 * refresh button, a chip and a checkbox toggle.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.files.BrowserScreens;

import dm.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import on.ChipGroup;

public final class ModifiedContentBlock implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 action;
    public final boolean enabled;
    public final int changed;

    /**
     * Modifier-first order selects variant 1, which is ChipGroup.chip.
     */
    public ModifiedContentBlock(Modifier modifier, Function0 action, boolean enabled, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.action = action;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Action-first order selects variant 0, which is UiComponents.refreshButton.
     */
    public ModifiedContentBlock(Function0 action, Modifier modifier, boolean enabled, int changed) {
        this.variant = 0;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Boolean-first order selects variant 2, handled by the default branch as
     * BrowserScreens.CheckboxToggle.
     */
    public ModifiedContentBlock(boolean enabled, Function0 action, Modifier modifier, int changed) {
        this.variant = 2;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch sets bit 1 in changed and passes it through t2.q_2.J. The result
                // goes in as the first argument, ahead of the composer.
                int changedFlags = t2.q_2.J(this.changed | 1);
                UiComponents.refreshButton(changedFlags, composer, this.modifier, this.action, this.enabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = t2.q_2.J(this.changed | 1);
                ChipGroup.chip(changedFlags2, composer2, this.modifier, this.action, this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = t2.q_2.J(this.changed | 1);
                BrowserScreens.CheckboxToggle(changedFlags3, composer3, this.modifier, this.action, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
