/*
 * Function2 that reopens one of two picker dialogs with the captured boolean, list, Action and
 * ValueCallback2. $r8$classId 0 and 1 call MailUi.OptionPickerDialog, while 2 and any higher value
 * call MailUi.MailboxPickerDialog. Each call passes flags derived from the constant 385 rather
 * than the incoming int, and returns Unit.INSTANCE.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import callbacks.Action;
import callbacks.ValueCallback2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class RecipientsFieldContent implements Function2 {
    public final int $r8$classId;
    public final List f$0;
    public final Action f$1;
    public final ValueCallback2 f$2;
    public final boolean f$3;

    /**
     * The boolean comes first in the constructor and is passed first to the dialogs, but it is
     * stored as f$3, so the field numbers do not follow argument order.
     */
    public RecipientsFieldContent(boolean z, List list, Action action, ValueCallback2 valueCallback2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$3 = z;
        this.f$0 = list;
        this.f$1 = action;
        this.f$2 = valueCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                // The Action and ValueCallback2 are cast to Function0 and Function1 on every call;
                // an instance that does not implement those types throws ClassCastException here.
                MailUi.OptionPickerDialog(this.f$3, this.f$0, (kotlin.jvm.functions.Function0) this.f$1, (kotlin.jvm.functions.Function1) this.f$2, composer, ComposeHelpers.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                MailUi.OptionPickerDialog(this.f$3, this.f$0, (kotlin.jvm.functions.Function0) this.f$1, (kotlin.jvm.functions.Function1) this.f$2, composer, ComposeHelpers.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                MailUi.MailboxPickerDialog(this.f$3, this.f$0, (kotlin.jvm.functions.Function0) this.f$1, (kotlin.jvm.functions.Function1) this.f$2, composer, ComposeHelpers.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                MailUi.MailboxPickerDialog(this.f$3, this.f$0, (kotlin.jvm.functions.Function0) this.f$1, (kotlin.jvm.functions.Function1) this.f$2, composer, ComposeHelpers.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
