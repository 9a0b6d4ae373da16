/*
 * Captures the full argument list of MailUi.MessageDetail so the call can run later as a Kotlin
 * Function2 that receives a Composer and an Integer. invoke forwards every stored value in field
 * order, together with two ints that t2.q_2.J computes from the constant 1 and from flags.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final String text;
    public final String body;
    public final String hint;
    public final String title;
    public final long timeoutMillis;
    public final boolean enabled;
    public final boolean visible;
    public final boolean checked;
    public final String tag;
    public final dm.a_2 action1;
    public final dm.a_2 action2;
    public final dm.a_2 action3;
    public final dm.a_2 action4;
    public final dm.a_2 action5;
    public final dm.a_2 action6;
    public final dm.a_2 action7;
    public final dm.a_2 action8;
    public final dm.a_2 action9;
    public final dm.a_2 action10;
    public final Modifier modifier;
    public final dm.a_2 action11;
    public final dm.a_2 action12;
    /**
     * Copied from the constructor's final argument i2, and passed through t2.q_2.J as
     * MessageDetail's last int on each invoke.
     */
    public final int flags;

    public ComposeContentLambda(String label, String text, String body, String hint, String title, long j, boolean z, boolean z2, boolean z3, String str, dm.a_2 action1, dm.a_2 action2, dm.a_2 action3, dm.a_2 action4, dm.a_2 action5, dm.a_2 action6, dm.a_2 action7, dm.a_2 action8, dm.a_2 action9, dm.a_2 action10, Modifier modifier, dm.a_2 action11, dm.a_2 action12, int changed, int i2) {
        this.label = label;
        this.text = text;
        this.body = body;
        this.hint = hint;
        this.title = title;
        this.timeoutMillis = j;
        this.enabled = z;
        this.visible = z2;
        this.checked = z3;
        this.tag = str;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.action5 = action5;
        this.action6 = action6;
        this.action7 = action7;
        this.action8 = action8;
        this.action9 = action9;
        this.action10 = action10;
        this.modifier = modifier;
        this.action11 = action11;
        this.action12 = action12;
        this.flags = i2;
    }

    /**
     * obj must be a Composer and obj3 an Integer, or the casts throw ClassCastException; a null
     * obj3 throws NullPointerException at getClass. The Integer's value is never read, since both
     * group ints come from J(1) and J(flags).
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj3) {
        Composer composer = (Composer) obj;
        ((Integer) obj3).getClass();
        int newGroupKey = t2.q_2.J(1);
        int newGroupKey2 = t2.q_2.J(this.flags);
        // Arguments go out in the order the fields are declared, with modifier between action10
        // and action11, followed by the Composer and the two computed ints.
        MailUi.MessageDetail(this.label, this.text, this.body, this.hint, this.title, this.timeoutMillis, this.enabled, this.visible, this.checked, this.tag, this.action1, this.action2, this.action3, this.action4, this.action5, this.action6, this.action7, this.action8, this.action9, this.action10, this.modifier, this.action11, this.action12, composer, newGroupKey, newGroupKey2);
        return kotlin.Unit.INSTANCE;
    }
}
