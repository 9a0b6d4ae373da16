/*
 * Runs one of three view model actions chosen by caseIndex and returns Unit. Case 0 rewrites
 * viewModel.state in a loop that builds the copy from a fresh read on each pass. Case 1 writes a
 * copy with threadExpanded flipped. Any other index calls clearState.
 */
package app.mail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateAction implements Function0 {
    public final int caseIndex;
    public final MailViewModel viewModel;


    public ViewStateAction(MailViewModel mailViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = mailViewModel;
    }


    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MailViewModel mailViewModel = viewModel;
        switch (caseIndex) {
            case 0:
                {
                    sm.x0_2 state = mailViewModel.state;
                    Object value;
                    // Each pass rebuilds the copy from the value just read, so a retry uses the
                    // newest state.
                    do {
                        value = state.getValue();
                    } while (!state.i(value, MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, false, false, null, false, false, null, false, false, false, null, false, null, null, false, false, null, -1073741825, 3)));
                    return unit;
                }
            case 1:
                {
                    // Reads the state twice, once as the copy's base and once for the flag, then
                    // writes once through k with no retry loop; e.g. a collapsed thread becomes
                    // expanded.
                    sm.x0_2 state = mailViewModel.state;
                    // Flips the thread expansion flag
                    state.k(null, MailUiState.copy$default((MailUiState) state.getValue(), false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, !((MailUiState) state.getValue()).threadExpanded, null, null, null, false, false, null, false, false, null, false, false, false, null, false, null, null, false, false, null, -32769, 7));
                    return unit;
                }
            default:
                mailViewModel.clearState();
                return unit;
        }
    }

}
