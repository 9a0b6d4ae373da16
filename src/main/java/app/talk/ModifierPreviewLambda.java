/*
 * Draws one of two components with the stored modifier. Kind 0 calls
 * ChatComponentsKt.unreadDivider with t2.q_2.J(1), and any other kind calls aa_2.e with
 * t2.q_2.J(7).
 */
package app.talk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.compose.content.aa_2;

public final class ModifierPreviewLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * Only the modifier and the last int, the kind, are kept.
     */
    public ModifierPreviewLambda(Modifier modifier, int i, int i10) {
        this.kind = i10;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                ChatComponentsKt.unreadDivider(this.modifier, composer, t2.q_2.J(1));
                break;
            default:
                aa_2.e(this.modifier, composer, t2.q_2.J(7));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
