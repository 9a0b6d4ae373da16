/*
 * Runs one of two browser actions, chosen by $arity, which the constructor argument order fixes.
 * Variant 0 reads the details item from a FilesUiState held in $detailsItem$delegate and activates
 * it for the session. Variant 1 uses the same field as a Boolean holder: it writes false into it,
 * then gathers the listed items whose relative paths are selected and hands them to a
 * ShareItemsCoroutine.
 */
package app.files;

import java.util.ArrayList;

import app.auth.AuthSession;

public final class DeferredFileAction implements dm.a_2 {
    public final int $arity;
    public final BrowserViewModel this$0;
    public final AuthSession $account;
    public final t2.u0_2 $detailsItem$delegate;

    /**
     * Variant 1: mutableState must accept a Boolean, since a() writes Boolean.FALSE into it.
     */
    public DeferredFileAction(BrowserViewModel browserViewModel, AuthSession authSession, t2.u0_2 mutableState) {
        this.$arity = 1;
        this.this$0 = browserViewModel;
        this.$account = authSession;
        this.$detailsItem$delegate = mutableState;
    }

    /**
     * Variant 0: mutableState must hold a FilesUiState, since a() casts its value to one.
     */
    public DeferredFileAction(t2.u0_2 mutableState, BrowserViewModel browserViewModel, AuthSession authSession) {
        this.$arity = 0;
        this.$detailsItem$delegate = mutableState;
        this.this$0 = browserViewModel;
        this.$account = authSession;
    }

    @Override
    public final Object a() {
        int $arity = this.$arity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        t2.u0_2 state = $detailsItem$delegate;
        AuthSession authSession = $account;
        BrowserViewModel browserViewModel = this.this$0;
        switch ($arity) {
            case 0:
                {
                    FileItem it = ((FilesUiState) state.getValue()).detailsItem;
                    // With no details item the call does nothing and still returns Unit.
                    if (it != null) {
                        browserViewModel.activateItem(authSession, it);
                    }
                    return unit;
                }
            default:
                {
                    state.setValue(Boolean.FALSE);
                    sm.x0_2 stateFlow = browserViewModel.stateFlow;
                    Iterable paths = BrowserViewModel.toListItems((FilesUiState) stateFlow.getValue());
                    ArrayList selected = new ArrayList<>();
                    // Keeps only the listed items whose paths are selected
                    for (Object it : paths) {
                        FileItem item = (FileItem) it;
                        if (((FilesUiState) stateFlow.getValue()).selectedPaths.contains(item.relativePath)) {
                            selected.add(it);
                        }
                    }
                    // An empty selection launches nothing; for example, two listed items with none
                    // of their paths in selectedPaths leave selected empty.
                    if (!selected.isEmpty()) {
                        m7.a_2 scope = androidx.lifecycle.f1_2.i(browserViewModel);
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = pm.l0_2.a;
                        pm.a0_2.y(scope, xm.d_2.Y, null, new ShareItemsCoroutine(browserViewModel, selected, authSession, null), 2);
                    }
                    return unit;
                }
        }
    }
}
