/*
 * Runs one of two actions on a CallParams, chosen by kind. Kind 0 launches the u_2 body through
 * pm.a0_2.y with the value from f1_2.i, and every other kind sets visible to false.
 */
package app.ui.diagnose;

import androidx.lifecycle.f1_2;

import kotlin.Unit;

import ru.pelrotra.talk.diagnose.DiagnoseActivity;

import t1.u_2;

public final class DiagnoseAction implements dm.a_2 {
    public final int kind;
    public final CallParams state;

    public DiagnoseAction(CallParams callParams, int i) {
        this.kind = i;
        this.state = callParams;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        CallParams callParams = this.state;
        switch (i) {
            case 0:
                int i2 = DiagnoseActivity.INIT_MARKER;
                pm.a0_2.y(f1_2.i(callParams), null, null, new u_2(2, callParams, null), 3);
                break;
            default:
                int i3 = DiagnoseActivity.INIT_MARKER;
                callParams.visible.setValue(Boolean.FALSE);
                break;
        }
        // Both branches return Unit, so callers get no result.
        return unit;
    }
}
