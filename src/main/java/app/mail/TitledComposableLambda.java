/*
 * Replays AccountSettingsUi.TextFieldRow with two strings, a Function1 and a float captured at
 * construction. invoke casts its first argument to Composer and returns Unit.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledComposableLambda implements Function2 {
    public final String onDismiss;

    public final String value;

    public final Function1 onValueChange;

    /**
     * A float passed as the fourth TextFieldRow argument.
     */
    public final float onClick;

    public final int changed;

    public final int defaultFlags;


    public TitledComposableLambda(String onDismiss, String value, Function1 onValueChange, float onClick, int changed, int defaultFlags) {
        this.onDismiss = onDismiss;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed gets its lowest bit set before updateChangedFlags, while defaultFlags is passed
        // through as given.
        AccountSettingsUi.TextFieldRow(this.onDismiss, this.value, this.onValueChange, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }

}
