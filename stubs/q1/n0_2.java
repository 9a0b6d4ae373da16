package q1;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose foundation-layout horizontal align element (ColumnScope.align(alignment) on Modifier). */
public final class n0_2 implements Modifier {
    private final Modifier element;

    public n0_2(Alignment.Horizontal horizontal) {
        element = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, horizontal);
    }

    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return element.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return element.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return element.any(predicate); }
    @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return element.all(predicate); }
    /**
     * Equal only to another n0_2 over an equal element, never to the bare align modifier it holds.
     */
    @Override public boolean equals(Object other) { return other instanceof n0_2 && ((n0_2) other).element.equals(element); }
    @Override public int hashCode() { return element.hashCode(); }
}
