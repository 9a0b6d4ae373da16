package q1;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose foundation-layout weight modifier element (hands on to LayoutWeightElement). */
public final class a1_2 implements Modifier {
    private final Modifier element;

    public a1_2(float weight, boolean fill) {
        // Made directly, so a weight of zero or less passes here, though RowScope.weight rejects
        // it.
        element = new LayoutWeightElement(weight, fill);
    }

    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return element.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return element.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return element.any(predicate); }
    @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return element.all(predicate); }
    @Override public boolean equals(Object other) { return other instanceof a1_2 && ((a1_2) other).element.equals(element); }
    @Override public int hashCode() { return element.hashCode(); }
}
