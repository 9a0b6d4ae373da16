/*
 * Wraps one of three composable calls, fixed by the constructor used: the (int, Modifier, int)
 * form sets variant 0 for MailUi.UnreadBadge, the (Modifier, int) form sets variant 1 for q1.l.a,
 * and the (Modifier, int, int) form sets variant 2 for y1.a_2.b. invoke casts its first argument
 * to Composer and returns Unit.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {

    public final int variant;

    /**
     * Passed as a plain argument in variants 0 and 2, but in variant 1 ORed with 1 and sent
     * through t2.q_2.J.
     */
    public final int value;

    public final Modifier modifier;

    public ModifierContent(Modifier modifier, int extra, int changed) {
        this.variant = 2;
        this.modifier = modifier;
        this.value = changed;
    }

    public ModifierContent(int changed, Modifier modifier, int extra) {
        this.variant = 0;
        this.value = changed;
        this.modifier = modifier;
    }

    public ModifierContent(Modifier modifier, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.value = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                MailUi.UnreadBadge(this.value, t2.q_2.J(1), (Composer) obj, this.modifier);
                return Unit.INSTANCE;
            case 1:
                int changedFlags = t2.q_2.J(this.value | 1);
                q1.l.a(this.modifier, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            default:
                y1.a_2.b(t2.q_2.J(1), this.value, (Composer) obj, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
