/*
 * Holds every argument for CalendarViews.EventMenu — a session, an event item, seven actions and
 * an enabled flag — and replays them when it is invoked as composable content. The Composer passed
 * at call time is used. The incoming Integer is ignored, except that a null one throws on the
 * getClass check.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import app.auth.AuthSession;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeHelpers;

public final class ScreenContentLambda3 implements Function2 {

    public final AuthSession navigator;

    public final CalendarEventItem state;

    public final Action slotA;

    public final Action slotB;

    public final Action slotC;

    public final Action slotD;

    public final Action slotE;

    public final Action slotF;

    public final Action slotG;

    public final boolean enabled;

    /**
     * The caller's flags; they are OR-ed with 1 before being passed to composeFlags.
     */
    public final int changed;

    public ScreenContentLambda3(AuthSession authSession, CalendarEventItem calendarEventItem, Action action, Action action2, Action action3, Action action4, Action action5, Action action6, Action action7, boolean z, int i) {
        this.navigator = authSession;
        this.state = calendarEventItem;
        this.slotA = action;
        this.slotB = action2;
        this.slotC = action3;
        this.slotD = action4;
        this.slotE = action5;
        this.slotF = action6;
        this.slotG = action7;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Each slot must also implement Function0, or its cast throws ClassCastException. The
        // slots are passed positionally from A to G, so reordering them changes which parameter
        // each action fills.
        CalendarViews.EventMenu(this.navigator, this.state, (kotlin.jvm.functions.Function0) this.slotA, (kotlin.jvm.functions.Function0) this.slotB, (kotlin.jvm.functions.Function0) this.slotC, (kotlin.jvm.functions.Function0) this.slotD, (kotlin.jvm.functions.Function0) this.slotE, (kotlin.jvm.functions.Function0) this.slotF, (kotlin.jvm.functions.Function0) this.slotG, this.enabled, composer, ComposeHelpers.composeFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
