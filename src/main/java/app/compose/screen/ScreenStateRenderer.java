/*
 * On each invoke, first pushes an e5.a_2 built from the receiver's b into the view model's
 * stateFlow, then wraps the receiver and the captured values in a WorkTagDao scope and renders it
 * through the $label slot. The first argument is the q1.q_2 receiver, the second the Composer and
 * the third the flag bits.
 */
package app.compose.screen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScreenStateRenderer implements Function3 {
    public final cc.i_2 $viewModel;
    public final b3.j_2 $label;
    public final CallParams $state;
    public final String $modifier;
    public final h3.e_2 $viewModel2;
    public final f4.i_2 $title;

    public ScreenStateRenderer(cc.i_2 viewModel, b3.j_2 label,
                               CallParams state, String modifier, h3.e_2 viewModel2, f4.i_2 title) {
        this.$viewModel = viewModel;
        this.$label = label;
        this.$state = state;
        this.$modifier = modifier;
        this.$viewModel2 = viewModel2;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object maxWidth, Object BoxWithConstraints, Object $changed) {
        q1.q_2 $receiver = (q1.q_2) maxWidth;
        Composer composer = (Composer) BoxWithConstraints;
        int changed = ((Number) $changed).intValue();
        // When the receiver bits are still unset, asks the composer about the receiver and records
        // 4 if f returns true, 2 if not.
        if ((changed & 14) == 0) {
            changed = (((t2.p_2) composer).f($receiver) ? 4 : 2) | changed;
        }
        t2.p_2 composerImpl;
        // Example: flags of 2 give 2 & 91 = 2, not 18, so the content composes; with flags of 18,
        // F() decides whether W() skips the whole body.
        if ((changed & 91) == 18 && (composerImpl = (t2.p_2) composer).F()) {
            composerImpl.W();
        } else {
            // publish the current constraints before composing the content
            sm.x0_2 mutableState = ((EmptySlots) this.$viewModel).stateFlow;
            e5.a_2 parentSize = new e5.a_2($receiver.b);
            mutableState.getClass();
            mutableState.k(null, parentSize);
            h3.e_2 converters = this.$viewModel2;
            f4.i_2 converters2 = this.$title;
            CallParams callParams = this.$state;
            String label = this.$modifier;
            WorkTagDao scope = new WorkTagDao($receiver, callParams, label, converters, converters2);
            this.$label.b(scope, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
