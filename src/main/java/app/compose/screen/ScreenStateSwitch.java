/*
 * Chooses how to draw the state held by a WorkTagDao receiver. A CustomItem goes to the $state
 * slot and a CallbackItem to the optional $viewModel slot. Every other known item type, and a
 * CallbackItem with no slot, falls back to IconKt.StateContent with default arguments. Each branch
 * opens and closes its own keyed composer group, and any other item type throws.
 */
package app.compose.screen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScreenStateSwitch implements Function3 {
    public final b3.j_2 $state;
    public final dm.e_2 $viewModel;

    public ScreenStateSwitch(b3.j_2 state, dm.e_2 viewModel) {
        this.$state = state;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object workTagDao, Object requestPermissions, Object $changed) {
        WorkTagDao $receiver = (WorkTagDao) workTagDao;
        Composer composer = (Composer) requestPermissions;
        int changed = ((Number) $changed).intValue();
        if ((changed & 14) == 0) {
            changed = (((t2.p_2) composer).f($receiver) ? 4 : 2) | changed;
        }
        t2.p_2 composerImpl;
        if ((changed & 91) == 18 && (composerImpl = (t2.p_2) composer).F()) {
            composerImpl.W();
        } else {
            // The state value must be a DownloadItem or the cast throws ClassCastException.
            DownloadItem item = (DownloadItem) $receiver.model.state.getValue();
            // the default content is drawn unless a slot renders this state
            boolean drawDefault = true;
            if (item instanceof CustomItem) {
                ((t2.p_2) composer).d0(1739512213);
                // Forwards only the receiver's change bits plus 64; for example, flags of 4 become
                // 4 | 64 = 68.
                this.$state.e($receiver, item, composer, changed & 14 | 64);
                ((t2.p_2) composer).p(false);
                drawDefault = false;
            } else if (item instanceof DefaultItem) {
                ((t2.p_2) composer).d0(1739605461);
                ((t2.p_2) composer).p(false);
            } else if (item instanceof CallbackItem) {
                ((t2.p_2) composer).d0(1739696601);
                // With no slot supplied, drawDefault stays true and the default content is drawn
                // instead.
                if (this.$viewModel != null) {
                    this.$viewModel.e($receiver, item, composer, changed & 14 | 64);
                    drawDefault = false;
                }
                ((t2.p_2) composer).p(false);
            } else if (item instanceof BlankItem) {
                ((t2.p_2) composer).d0(1739782316);
                ((t2.p_2) composer).p(false);
            } else {
                ((t2.p_2) composer).d0(-82435959);
                ((t2.p_2) composer).p(false);
                throw new ac.e_2(14);
            }
            if (drawDefault) {
                // Default rendering passes nulls, zero padding and false for everything except the
                // receiver and its change bits.
                IconKt.StateContent($receiver, null, null, null, null, null, 0.0f, false, composer, changed & 14);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
