/*
 * Stores a content function, a Modifier and a float size. When invoked with a Composer, it renders
 * either PromoComposables.PlusButton or p2.aa_2.a with them.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dm.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Function;

public final class SizedBlock implements Function2 {
    public final int variant;
    /**
     * Typed kotlin.Function because variant 0 stores a Function0 and variant 1 a b3.j_2; invoke
     * casts it back to match.
     */
    public final Function content;
    public final Modifier modifier;
    public final float size;

    public SizedBlock(Function0 content, Modifier modifier, float size, int changed) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
    }

    /**
     * Modifier-first order selects variant 1; the content-first constructor gives variant 0.
     */
    public SizedBlock(Modifier modifier, float size, b3.j_2 content, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;
        kotlin.Unit unit;

        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags are fixed per branch, 385 here and 433 for p2.aa_2.a, each passed
                // through t2.q_2.J.
                i = t2.q_2.J(385);
                PromoComposables.PlusButton((Function0) this.content, this.modifier, this.size, composer, i);
                unit = Unit.INSTANCE;
                break;

            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                i = t2.q_2.J(433);
                p2.aa_2.a(this.modifier, this.size, (b3.j_2) this.content, composer, i);
                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }
}
