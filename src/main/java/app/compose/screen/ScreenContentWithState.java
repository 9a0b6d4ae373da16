/*
 * Holds the arguments of one IconKt.StateScreen call, including its two flag words, and re-issues
 * that call with the supplied Composer each time invoke runs, returning Unit.
 */
package app.compose.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ScreenContentWithState implements Function2 {
    public final ActionType $viewModel;
    public final String $label;
    public final Modifier $modifier;
    public final dm.c_2 $leadingContent;
    public final dm.c_2 $trailingContent;
    public final h3.e_2 $viewModel2;
    public final f4.i_2 $title;
    public final b3.j_2 $shape;
    public final int $$changed;
    /**
     * Passed to IconKt.StateScreen exactly as captured, unlike $$changed, which gets bit 1 added
     * on each invoke.
     */
    public final int $$default;

    public ScreenContentWithState(ActionType viewModel, String label, Modifier modifier, dm.c_2 leadingContent,
                                  dm.c_2 trailingContent, h3.e_2 viewModel2, f4.i_2 title, b3.j_2 shape,
                                  int changed, int defaults) {
        this.$viewModel = viewModel;
        this.$label = label;
        this.$modifier = modifier;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$viewModel2 = viewModel2;
        this.$title = title;
        this.$shape = shape;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object viewModel, Object modifier) {
        // Only the first argument is used, and it must be a Composer; the second must be an
        // Integer, which is read and dropped.
        Composer composer = (Composer) viewModel;
        ((Integer) modifier).intValue();
        // Example: a captured $$changed of 4 reaches t2.q_2.J as 5; a value that already has bit 1
        // set passes unchanged.
        int changed = t2.q_2.J(this.$$changed | 1);
        int defaults = this.$$default;
        IconKt.StateScreen(this.$viewModel, this.$label, this.$modifier, this.$leadingContent, this.$trailingContent, this.$viewModel2, this.$title, this.$shape, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
