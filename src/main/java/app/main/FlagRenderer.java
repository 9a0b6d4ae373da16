/*
 * Compose content function that shows AppScreensKt.LockDialog with the stored visibility, lock
 * preferences and the two callbacks.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.AppLockPrefs;

public final class FlagRenderer implements Function2 {
    public final int $kind;
    public final boolean $visible;
    public final AppLockPrefs $prefs;
    public final dm.a_2 $onConfirm;
    public final dm.a_2 $onDismiss;

    public FlagRenderer(boolean visible, AppLockPrefs prefs, dm.a_2 onConfirm, dm.a_2 onDismiss, int changed,
            int kind) {
        this.$kind = kind;
        this.$visible = visible;
        this.$prefs = prefs;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every value of $kind, 0 or any other, leads to the same LockDialog call with flags from
        // t2.q_2.J(3073); obj2 is not read.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = t2.q_2.J(3073);
                // The casts to Function0 throw ClassCastException if onConfirm or onDismiss do not
                // implement it.
                AppScreensKt.LockDialog(this.$visible, this.$prefs, (kotlin.jvm.functions.Function0) this.$onConfirm, (kotlin.jvm.functions.Function0) this.$onDismiss, composer,
                        changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = t2.q_2.J(3073);
                AppScreensKt.LockDialog(this.$visible, this.$prefs, (kotlin.jvm.functions.Function0) this.$onConfirm, (kotlin.jvm.functions.Function0) this.$onDismiss, composer,
                        changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
