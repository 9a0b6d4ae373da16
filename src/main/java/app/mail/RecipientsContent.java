/*
 * Function2 that re-invokes MailUi.TagPickerDialog with a boolean, two lists, an Action and a
 * ValueCallback2, then returns Unit.INSTANCE. Both $r8$classId branches make the same call. The
 * incoming int is not forwarded; the dialog receives flags derived from the constant 3073.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import callbacks.Action;
import callbacks.ValueCallback2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class RecipientsContent implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final List f$1;
    public final List f$2;
    public final Action f$3;
    public final ValueCallback2 f$4;

    public RecipientsContent(boolean z, List list, List list2, Action action, ValueCallback2 valueCallback2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = z;
        this.f$1 = list;
        this.f$2 = list2;
        this.f$3 = action;
        this.f$4 = valueCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                // The casts succeed only if the stored Action and ValueCallback2 also implement
                // Function0 and Function1; otherwise invoke throws ClassCastException at this
                // point.
                MailUi.TagPickerDialog(this.f$0, this.f$1, this.f$2, (kotlin.jvm.functions.Function0) this.f$3, (kotlin.jvm.functions.Function1) this.f$4, composer, ComposeHelpers.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                MailUi.TagPickerDialog(this.f$0, this.f$1, this.f$2, (kotlin.jvm.functions.Function0) this.f$3, (kotlin.jvm.functions.Function1) this.f$4, composer, ComposeHelpers.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
