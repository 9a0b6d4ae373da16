/*
 * Captures the arguments of a FilterDialogKt.FilterRulesDialog call and replays them when invoked
 * as a two-argument function whose first argument is a Composer. Visibility, folders, values, the
 * editable and saving flags, the rule name, the dismiss and change callbacks and both content
 * slots are passed through unchanged. Both switch branches make the same call with t2.q_2.J(1) as
 * the last argument, so variant has no effect on what is drawn.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSheetContent implements Function2 {

    public final int variant;

    /**
     * Held by reference rather than copied, so changes made to this list elsewhere show up on the
     * next invoke.
     */
    public final ArrayList values;

    public final boolean editable;

    public final boolean saving;

    public final String ruleName;

    public final dm.a_2 onDismiss;

    public final dm.c_2 onFieldChange;

    public final Function2 fieldContent;

    public final dm.c_2 onActionChange;

    public final Function2 actionContent;

    public final List folders;

    public final boolean visible;

    public ComposeSheetContent(boolean visible, List folders, ArrayList values, boolean editable, boolean saving, String ruleName, dm.a_2 onDismiss, dm.c_2 onFieldChange, Function2 fieldContent, dm.c_2 onActionChange, Function2 actionContent, int changed, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.folders = folders;
        this.values = values;
        this.editable = editable;
        this.saving = saving;
        this.ruleName = ruleName;
        this.onDismiss = onDismiss;
        this.onFieldChange = onFieldChange;
        this.fieldContent = fieldContent;
        this.onActionChange = onActionChange;
        this.actionContent = actionContent;
    }

    /**
     * Only the Composer in the first argument is used; the second argument is ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                FilterDialogKt.FilterRulesDialog(this.visible, this.folders, this.values, this.editable, this.saving, this.ruleName, this.onDismiss, this.onFieldChange, this.fieldContent, this.onActionChange, this.actionContent, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
            default:
                FilterDialogKt.FilterRulesDialog(this.visible, this.folders, this.values, this.editable, this.saving, this.ruleName, this.onDismiss, this.onFieldChange, this.fieldContent, this.onActionChange, this.actionContent, (Composer) obj, t2.q_2.J(1));
                return Unit.INSTANCE;
        }
    }
}
