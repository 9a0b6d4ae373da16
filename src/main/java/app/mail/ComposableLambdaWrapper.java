/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The constructor used fixes caseIndex. The string form stores a label pair and a
 * Function1 for AccountSettingsUi.ToggleRow. The Context form stores a Context, a DiagnoseState
 * and a Function0 for DiagnoseUi.DiagnoseScreen. invoke casts the shared Object and Function
 * fields back to the types that constructor stored, so the two must stay paired.
 */
package app.mail;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.diagnose.DiagnoseState;
import app.ui.diagnose.DiagnoseUi;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    // 0 renders a toggle row, 1 renders the diagnose screen
    public final int caseIndex;
    /**
     * Typed Object because it holds a String in case 0 and a Context in case 1; the casts in
     * invoke depend on that pairing.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean isEnabled;
    public final boolean isVisible;

    /**
     * A Function1 in case 0 and a Function0 in case 1, cast to match in invoke.
     */
    public final Function onClick;
    public final int changedBits;


    public ComposableLambdaWrapper(String primary, String secondary, boolean z, boolean z2, Function1 onChange, int i) {
        this.caseIndex = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.isEnabled = z;
        this.isVisible = z2;
        this.onClick = onChange;
        this.changedBits = i;
    }


    public ComposableLambdaWrapper(boolean z, boolean z2, Context context, DiagnoseState diagnoseState, Function0 action, int i) {
        this.caseIndex = 1;
        this.isEnabled = z;
        this.isVisible = z2;
        this.primary = context;
        this.secondary = diagnoseState;
        this.onClick = action;
        this.changedBits = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // OR-ing 1 into changedBits sets its lowest bit before updateChangedFlags,
                    // e.g. 4 becomes 5.
                    AccountSettingsUi.ToggleRow((String) this.primary, (String) this.secondary, this.isEnabled, this.isVisible, (Function1) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    DiagnoseUi.DiagnoseScreen(this.isEnabled, this.isVisible, (Context) this.primary, (DiagnoseState) this.secondary, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

}
