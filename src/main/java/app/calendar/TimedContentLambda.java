/*
 * Hands a timestamp, an enabled flag and onAction to CalendarViews.renderCheckbox whenever Compose
 * invokes it.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import app.functions.Action;
import app.runtime.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedContentLambda implements Function2 {
    public final long millis;
    public final boolean enabled;
    public final Action onAction;

    public TimedContentLambda(long millis, boolean z, Action onAction, int i) {
        this.millis = millis;
        this.enabled = z;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int selector = (Integer) intObj;

        // The flags come from the constant 1, not from the caller's int, which is only unboxed.
        int calculatedSelector = ComposeHelpers.updateChangedFlags( 1);
        // onAction must also implement Function0, or this cast throws ClassCastException.
        CalendarViews.renderCheckbox(this.millis, this.enabled, (kotlin.jvm.functions.Function0) this.onAction, composer, calculatedSelector);
        return Unit.INSTANCE;
    }
}
