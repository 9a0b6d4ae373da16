/*
 * Replays the account details composable with arguments captured at construction. invoke casts its
 * first argument to Composer and ignores the second. It then calls
 * AccountSettingsUi.AccountDetails with the seven stored values and returns Unit.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke, but 0 and every other value make the same
     * AccountDetails call, so the index has no visible effect.
     */
    public final int caseIndex;

    public final MailAccountSettings state;

    public final boolean value;

    public final boolean onDismiss;

    /**
     * Passed as the fourth AccountDetails argument and held by reference, so changes made to the
     * list after construction are seen on the next invoke.
     */
    public final ArrayList onClick;

    public final Function0 onValueChange;

    public final Function1 onSelectionChange;

    public final Function0 onSelectItem;


    public ComposableContentLambda(MailAccountSettings mailAccountSettings, boolean value, boolean onDismiss, ArrayList arrayList, Function0 onValueChange, Function1 onSelectionChange, Function0 onSelectItem, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = mailAccountSettings;
        this.value = value;
        this.onDismiss = onDismiss;
        this.onClick = arrayList;
        this.onValueChange = onValueChange;
        this.onSelectionChange = onSelectionChange;
        this.onSelectItem = onSelectItem;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // updateChangedFlags(1) supplies the final changed-flags argument, which
                    // AccountDetails takes after the Composer.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AccountSettingsUi.AccountDetails(state, value, onDismiss, onClick, onValueChange, onSelectionChange, onSelectItem, composer, changed);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AccountSettingsUi.AccountDetails(state, value, onDismiss, onClick, onValueChange, onSelectionChange, onSelectItem, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

}
