/*
 * Binds a FilesViewModel and an AuthSession into a no-argument action whose branch classId picks.
 * classId 1 calls loadPath with the session and an empty string. 0 and every other value pass
 * three things to pm.a0_2.y: the view model's f1_2.i result, xm.d_2.Y, and a new o_2 holding the
 * view model and the session. Every branch returns Unit.
 */
package app.files;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.o_2;

import app.auth.AuthSession;

import dm.a_2;

import kotlin.Unit;

public final class ViewModelAction implements a_2 {
    public final int classId;
    public final FilesViewModel viewModel;
    public final AuthSession session;

    public ViewModelAction(FilesViewModel filesViewModel, AuthSession authSession, int i) {
        this.classId = i;
        this.viewModel = filesViewModel;
        this.session = authSession;
    }

    @Override // dm.a_2
    public final Object a() {
        int i = this.classId;
        kotlin.Unit unit = Unit.INSTANCE;
        AuthSession authSession = this.session;
        FilesViewModel filesViewModel = this.viewModel;
        switch (i) {
            case 0: {
                m7.a_2 scope = f1_2.i(filesViewModel);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = pm.l0_2.a;
                // The o_2 captures both the view model and the session. Its trailing 15 and the
                // call's trailing 2 are fixed constants.
                pm.a0_2.y(scope, xm.d_2.Y, null, new o_2(filesViewModel, authSession, null, 15), 2);
                return unit;
            }
            case 1:
                // Passes an empty string, not a path taken from the view model.
                filesViewModel.loadPath(authSession, "");
                return unit;
            default: {
                m7.a_2 scope = f1_2.i(filesViewModel);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = pm.l0_2.a;
                pm.a0_2.y(scope, xm.d_2.Y, null, new o_2(filesViewModel, authSession, null, 15), 2);
                return unit;
            }
        }
    }
}
