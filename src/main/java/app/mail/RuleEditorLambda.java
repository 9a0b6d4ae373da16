/*
 * Defers a call to MailUi.SearchDialog, holding its flag, search parameters and three callbacks
 * until it is invoked with a Composer.
 */
package app.mail;

import androidx.compose.runtime.Composer;

public final class RuleEditorLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;
    public final MailSearchParams rule;
    public final dm.a_2 onCancel;
    public final dm.c_2 onChange;
    public final dm.a_2 onDone;

    /**
     * Fields follow the parameters: the first action becomes onCancel, the callback becomes
     * onChange and the second action becomes onDone.
     */
    public RuleEditorLambda(boolean z, MailSearchParams mailSearchParams, dm.a_2 action, dm.c_2 callback, dm.a_2 action2, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.rule = mailSearchParams;
        this.onCancel = action;
        this.onChange = callback;
        this.onDone = action2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj3) {
        // Both kind branches make the same call with J(385) as the final int; obj3 must be a
        // non-null Integer, though its value is not read.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj3).getClass();
                MailUi.SearchDialog(this.enabled, this.rule, this.onCancel, this.onChange, this.onDone, composer, t2.q_2.J(385));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj3).getClass();
                MailUi.SearchDialog(this.enabled, this.rule, this.onCancel, this.onChange, this.onDone, composer2, t2.q_2.J(385));
                return kotlin.Unit.INSTANCE;
        }
    }
}
