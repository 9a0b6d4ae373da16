/*
 * Holds the arguments for one of four composable calls of the same shape (boolean, callback or
 * host, item or Modifier, boolean, style, composer, flags, extra flags) and replays them when
 * invoked with a Composer. The first constructor serves only the TextFieldHost.a call. The second
 * stores a callback, a Modifier and a style object whose real types must match what the chosen
 * kind later casts them to. The fields are typed Object so that one class can carry all four
 * argument sets.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.compose.content.n8;
import app.compose.content.o0_2;
import app.compose.content.p8_2;
import app.compose.content.w6_2;
import app.compose.content.x6_2;

public final class ParameterizedContentLambda implements Function2 {
    /**
     * Kind selects the target: 0 is TextFieldHost.a, 1 is o0_2.a, 2 is x6_2.a, and anything else
     * is p8_2.a.
     */
    public final int kind;
    public final Object content;
    /**
     * Holds a pq.ChatItem for kind 0 and a Modifier for the other kinds.
     */
    public final Object item;
    public final boolean checked;
    /**
     * The style type depends on kind: b3.j_2, p2.l0_2, w6_2 or n8. A mismatch only shows up at
     * invoke time, as a ClassCastException.
     */
    public final Object style;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * extraFlags passes through unchanged, while changedFlags gets bit 0 set first.
     */
    public final int extraFlags;

    public ParameterizedContentLambda(TextFieldHost content, pq.ChatItem item, boolean enabled, boolean checked, b3.j_2 style, int changedFlags, int extraFlags) {
        this.kind = 0;
        this.content = content;
        this.item = item;
        this.enabled = enabled;
        this.checked = checked;
        this.style = style;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The callback is stored as a kotlin.Function. Kinds 1 and 3 cast it to dm.c_2 and kind 2 to dm.a_2, so
     * it must also be that type.
     */
    public ParameterizedContentLambda(boolean enabled, kotlin.Function clickCallback, Modifier modifier, boolean checked, Object obj, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = clickCallback;
        this.item = modifier;
        this.checked = checked;
        this.style = obj;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, changedFlags 16 becomes 17 before the call. Kind 0 passes enabled
                // before checked, the same order as the other kinds.
                int changed = t2.q_2.J(this.changedFlags | 1);
                ((TextFieldHost) this.content).a((pq.ChatItem) this.item, this.enabled, this.checked, (b3.j_2) this.style, composer, changed, this.extraFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = t2.q_2.J(this.changedFlags | 1);
                o0_2.a(this.enabled, (dm.c_2) this.content, (Modifier) this.item, this.checked, (p2.l0_2) this.style, composer2, changed2, this.extraFlags);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = t2.q_2.J(this.changedFlags | 1);
                x6_2.a(this.enabled, (dm.a_2) this.content, (Modifier) this.item, this.checked, (w6_2) this.style, composer3, changed3, this.extraFlags);
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = t2.q_2.J(this.changedFlags | 1);
                p8_2.a(this.enabled, (dm.c_2) this.content, (Modifier) this.item, this.checked, (n8) this.style, composer4, changed4, this.extraFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
