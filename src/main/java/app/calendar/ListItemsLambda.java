/*
 * Defers a list-rendering composable call: invoke casts p1 to Composer, checks that p2 is an
 * Integer, then renders items with action and modifier according to kind.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import support.TicketComponents;

public final class ListItemsLambda implements Function2 {
    public final int kind;
    public final List items;
    public final dm.c_2 action;
    public final Modifier modifier;

    public ListItemsLambda(List events, dm.c_2 valueCallback2, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.items = events;
        this.action = valueCallback2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Kind 0 shows calendar events through CalendarViews.EventsList, which needs action cast
        // to Function1; kind 1 and any other value both call TicketComponents.AttachmentList.
        switch (kind) {
            case 0:
                int i = t2.q_2.J(1);
                CalendarViews.EventsList(items, (kotlin.jvm.functions.Function1) action, modifier, composer, i); break;
            case 1:
                // The attachment branches pass 385 through t2.q_2.J, while the events branch
                // passes 1.
                int j = t2.q_2.J(385);
                TicketComponents.AttachmentList(items, action, modifier, composer, j); break;
            default:
                int l = t2.q_2.J(385);
                TicketComponents.AttachmentList(items, action, modifier, composer, l); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
