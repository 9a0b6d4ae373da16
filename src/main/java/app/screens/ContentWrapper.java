/*
 * Captures the state and callbacks of a list dialog so they can be passed as a two-argument
 * composable lambda. invoke casts its first argument to a Composer, ignores the second, and
 * forwards every captured field to defaultListDialog.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final String hint;
    public final List items;
    public final dm.a_2 onCancel;
    public final dm.a_2 onConfirm;
    public final String value;
    public final dm.c_2 onValueChange;

    public ContentWrapper(boolean enabled, String hint, List items, String value, dm.c_2 onValueChange, dm.a_2 onConfirm, dm.a_2 onCancel, int flags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.hint = hint;
        this.items = items;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Mode 0 and every other value run the same call, so the rendered dialog depends only on
        // the captured fields.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changedFlags = t2.q_2.J(1);
                // Arguments follow the constructor's order from enabled through onCancel, then the
                // composer and the J(1) result. hint and value are both Strings, so swapping them
                // would still compile.
                TaskComponentsKt.defaultListDialog(this.enabled, this.hint, this.items, this.value, this.onValueChange, this.onConfirm, this.onCancel, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                int changedFlags2 = t2.q_2.J(1);
                TaskComponentsKt.defaultListDialog(this.enabled, this.hint, this.items, this.value, this.onValueChange, this.onConfirm, this.onCancel, composer2, changedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
