/*
 * Holds the arguments of one PromoComposables.DismissableDialog call so the call can be made later
 * as a two-argument function that takes a Composer and a number.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dm.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.j1_2;

public final class ContentBox implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final Modifier modifier;
    public final float size;
    public final boolean selected;
    public final j1_2 colors;
    public final b3.j_2 body;
    /**
     * Bit 1 is OR-ed in before the value goes to t2.q_2.J. For example, a stored 6 becomes 7.
     */
    public final int changed;
    /**
     * Passed to DismissableDialog as it is, without the bit that is added to changed.
     */
    public final int defaults;

    public ContentBox(boolean enabled, Function0 content, Modifier modifier, float size, boolean selected, j1_2 colors, b3.j_2 body, int changed, int defaults) {
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
        this.selected = selected;
        this.colors = colors;
        this.body = body;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the stored changed value, not from the number given as the second
        // argument.
        int i = t2.q_2.J(this.changed | 1);

        PromoComposables.DismissableDialog(
            this.enabled,
            this.content,
            this.modifier,
            this.size,
            this.selected,
            this.colors,
            this.body,
            composer,
            i,
            this.defaults
        );

        return Unit.INSTANCE;
    }
}
