/*
 * Draws an event save button in one of two ways chosen by the constructor: kind 0 draws a primary
 * button directly, and kind 1 delegates to EventScreensKt.SaveButton.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SaveButtonContent implements Function2 {
    public final int kind;
    public final boolean saving;
    public final dm.a_2 action;

    public SaveButtonContent(boolean saving, dm.a_2 action) {
        this.kind = 0;
        this.saving = saving;
        this.action = action;
    }

    // The last argument only selects this constructor; it always builds the second variant.
    public SaveButtonContent(boolean saving, dm.a_2 action, int variant) {
        this.kind = 1;
        this.saving = saving;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        t2.p_2 skippingComposer;
        int kind = this.kind;
        int intValue = ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // With the low two flag bits equal to 2 and F() true, only W() runs and nothing is
                // drawn.
                if ((intValue & 3) == 2 && (skippingComposer = (t2.p_2) composer).F()) {
                    skippingComposer.W();
                } else {
                    boolean isSaving = this.saving;
                    // While saving, the in-progress label is shown and false is passed as the
                    // fourth argument; otherwise the create label is shown with true.
                    app.ui.compose2.UiComponents.PrimaryButton(isSaving ? "Сохранение…" : "Создать", this.action, null, !isSaving, composer, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer buttonComposer = (Composer) composerObject;
                // Flags come from t2.q_2.J(1), not the incoming value, which only kind 0 reads.
                EventScreensKt.SaveButton(this.saving, (kotlin.jvm.functions.Function0) this.action, buttonComposer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
