/*
 * Holds the arguments of one of two composable calls and replays them when the composer invokes
 * it. Kind 0 stores the arguments of NavigationBar and kind 1 those of p2.y2_2.g. invoke casts the
 * Object slots back to the types the matching constructor took.
 */
package app.calendar;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.runtime.Composer;

import app.auth.AuthSession;

import kotlin.jvm.functions.Function2;

import app.compose.content.j7;

public final class DatePickerLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Kept in its own typed field; for kind 1 it holds the first value callback, while the second
     * one is stored in third.
     */
    public final dm.c_2 callback;
    /**
     * Stored unchanged; invoke ORs in 1 before wrapping it, so a stored 0 is passed on as 1.
     */
    public final int changed;

    public DatePickerLambda(AuthSession authSession, String str, ViewMode viewMode, dm.a_2 action, dm.a_2 action2, dm.a_2 action3, dm.a_2 action4, dm.a_2 action5, dm.c_2 valueCallback2, int i) {
        this.kind = 0;
        this.first = authSession;
        this.second = str;
        this.third = viewMode;
        this.fourth = action;
        this.fifth = action2;
        this.sixth = action3;
        this.seventh = action4;
        this.eighth = action5;
        this.callback = valueCallback2;
        this.changed = i;
    }

    /**
     * Kind 1: the first value callback goes to callback instead of a slot, so third holds the
     * second callback and source through colors fill fourth to eighth.
     */
    public DatePickerLambda(androidx.compose.foundation.lazy.LazyListState model, Long dateMillis, dm.c_2 valueCallback2, dm.c_2 valueCallback22, q2.u_2 source, jm.d_2 range, DatePickerFormatter datePickerFormatter, j7 dates, DatePickerColors datePickerColors, int i) {
        this.kind = 1;
        this.first = model;
        this.second = dateMillis;
        this.callback = valueCallback2;
        this.third = valueCallback22;
        this.fourth = source;
        this.fifth = range;
        this.sixth = datePickerFormatter;
        this.seventh = dates;
        this.eighth = datePickerColors;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                CalendarViews.NavigationBar((AuthSession) this.first, (String) this.second, (ViewMode) this.third, (kotlin.jvm.functions.Function0) this.fourth, (kotlin.jvm.functions.Function0) this.fifth, (kotlin.jvm.functions.Function0) this.sixth, (kotlin.jvm.functions.Function0) this.seventh, (kotlin.jvm.functions.Function0) this.eighth, (kotlin.jvm.functions.Function1) this.callback, composer, t2.q_2.J(this.changed | 1));
                break;
            // Only the two constructors set kind, to 0 or 1, so this branch is the kind 1 path.
            default:
                p2.y2_2.g((androidx.compose.foundation.lazy.LazyListState) this.first, (Long) this.second, this.callback, (dm.c_2) this.third, (q2.u_2) this.fourth, (jm.d_2) this.fifth, (DatePickerFormatter) this.sixth, (j7) this.seventh, (DatePickerColors) this.eighth, composer, t2.q_2.J(this.changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
