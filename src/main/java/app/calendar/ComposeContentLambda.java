package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of CalendarViews.DayCell so the composer can invoke it again
 * with the same values, for example on recomposition. The trailing changed constructor argument is
 * not stored.
 */
public final class ComposeContentLambda implements Function2 {
    public final int number;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final List items;
    public final dm.a_2 action;
    public final Modifier modifier;

    public ComposeContentLambda(int number, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List items, dm.a_2 action, Modifier modifier, int changed) {
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.items = items;
        this.action = action;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer or the cast throws, but its value is not used.
        // The fixed value 1 is passed in its place.
        CalendarViews.DayCell(this.number, this.firstFlag, this.secondFlag, this.thirdFlag, this.items, (kotlin.jvm.functions.Function0) this.action, this.modifier, composer, t2.q_2.J(1));
        return kotlin.Unit.INSTANCE;
    }
}
