/*
 * Stores every argument of one IconKt.StateContent call and replays that call whenever invoke runs
 * with a Composer, returning Unit. The captured values never change, so each replay renders the
 * same inputs.
 */
package app.compose.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final WorkTagDao $state;
    public final Modifier $modifier;
    public final t3.b_2 $onHideListener;
    public final String $label;
    public final h3.e_2 $viewModel;
    public final f4.i_2 $title;
    public final float $contentPadding;
    public final boolean $animateContentSize;
    /**
     * Flag bits from the captured call. invoke passes this value, with bit 1 set, through t2.q_2.J
     * and leaves the field itself unchanged.
     */
    public final int $$changed;

    public ScreenContent(WorkTagDao state, Modifier modifier, t3.b_2 onHideListener, String label,
                         h3.e_2 viewModel, f4.i_2 title, float contentPadding, boolean animateContentSize, int changed) {
        this.$state = state;
        this.$modifier = modifier;
        this.$onHideListener = onHideListener;
        this.$label = label;
        this.$viewModel = viewModel;
        this.$title = title;
        this.$contentPadding = contentPadding;
        this.$animateContentSize = animateContentSize;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object viewModel, Object modifier) {
        // The first argument must be a Composer or the cast throws; the second is unboxed as an
        // Integer and its value is then ignored.
        Composer composer = (Composer) viewModel;
        ((Integer) modifier).intValue();
        int changed = t2.q_2.J(this.$$changed | 1);
        IconKt.StateContent(this.$state, this.$modifier, this.$onHideListener, this.$label, this.$viewModel, this.$title, this.$contentPadding, this.$animateContentSize, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
