/*
 * Re-runs one of five composable calls with stored arguments when the composer invokes it,
 * choosing the call by kind. Three constructors fix kind at 2, 3 or 4. The general constructor
 * takes kind from its last parameter, and it is the only way to get 0 or 1. The two int fields
 * play different roles per kind: for 0 and 1, firstInt gets its low bit set and secondInt passes
 * unchanged; for 2, firstInt is an ordinary argument and secondInt gets the low bit.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;
import app.shared.AppUtils;
import app.ui.ChatUiKt;

import kotlin.jvm.functions.Function2;

import app.compose.content.aa_2;
import app.compose.content.ca_2;
import app.compose.content.i9_2;

public final class ComposeCallbackLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final int secondInt;
    public final Object third;

    public ComposeCallbackLambda(int i, int i2, int changed, Modifier modifier, i9_2 third, ca_2 second) {
        this.kind = 3;
        this.first = modifier;
        this.firstInt = i;
        this.second = second;
        this.secondInt = i2;
        this.third = third;
    }

    public ComposeCallbackLambda(AuthSession authSession, Modifier modifier, int i, dm.a_2 action, int i2) {
        this.kind = 2;
        this.first = authSession;
        this.second = modifier;
        this.firstInt = i;
        this.third = action;
        this.secondInt = i2;
    }

    public ComposeCallbackLambda(Object obj, int i, u1.h0_2 second, b3.j_2 third, int i2) {
        this.kind = 4;
        this.first = obj;
        this.firstInt = i;
        this.second = second;
        this.third = third;
        this.secondInt = i2;
    }

    public ComposeCallbackLambda(Object obj, Object obj2, kotlin.Function function, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = function;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // ORing 1 into firstInt turns a stored 6 into 7 and leaves a stored 7 as 7.
                CalendarViews.CalendarItem((CalendarBookItem) this.first, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function1) this.third, composer, t2.q_2.J(this.firstInt | 1), this.secondInt);
                break;
            case 1:
                AppUtils.ContactRow((String) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.third, composer, t2.q_2.J(this.firstInt | 1), this.secondInt);
                break;
            case 2:
                ChatUiKt.ContactDetailScreen((AuthSession) this.first, (Modifier) this.second, this.firstInt, (kotlin.jvm.functions.Function0) this.third, composer, t2.q_2.J(this.secondInt | 1));
                break;
            case 3:
                // Kind 3 passes both ints untouched as leading arguments, with a fixed value for
                // t2.q_2.J and the composer placed ahead of the objects.
                aa_2.k(this.firstInt, this.secondInt, t2.q_2.J(3079), composer, (Modifier) this.first, (i9_2) this.third, (ca_2) this.second);
                break;
            default:
                u1.l.b(this.first, this.firstInt, (u1.h0_2) this.second, (b3.j_2) this.third, composer, t2.q_2.J(this.secondInt | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
