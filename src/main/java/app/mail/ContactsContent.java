/*
 * Function2 that re-invokes ComposeScreens.CreateTaskDialog with the seven captured values and the
 * given Composer, then returns Unit.INSTANCE. Both $r8$classId branches make the identical call,
 * so the branch chosen does not change the result. The incoming changed int is read but not passed
 * on; the dialog receives flags derived from the constant 1 via updateChangedFlags.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import callbacks.Action;
import callbacks.ActionCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class ContactsContent implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final List f$1;
    public final String f$2;
    public final String f$3;
    public final boolean f$4;
    public final Action f$5;
    public final ActionCallback f$6;

    /**
     * Fields f$0 to f$6 map one-to-one, in order, onto the first seven arguments of
     * CreateTaskDialog.
     */
    public ContactsContent(boolean z, List list, String str, String str2, boolean z2, Action action, ActionCallback actionCallback, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = z;
        this.f$1 = list;
        this.f$2 = str;
        this.f$3 = str2;
        this.f$4 = z2;
        this.f$5 = action;
        this.f$6 = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                ComposeScreens.CreateTaskDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ComposeScreens.CreateTaskDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
