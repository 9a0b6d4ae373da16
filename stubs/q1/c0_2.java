package q1;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose foundation-layout fill modifier element (hands every call on to the modifier it wraps). */
public final class c0_2 implements Modifier {
    private final Modifier modifier;

    public c0_2(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return modifier.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return modifier.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return modifier.any(predicate); }
    @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return modifier.all(predicate); }
    /**
     * Equal only to another c0_2 over an equal modifier, never to the bare modifier it wraps.
     */
    @Override public boolean equals(Object other) { return other instanceof c0_2 && ((c0_2) other).modifier.equals(modifier); }
    @Override public int hashCode() { return modifier.hashCode(); }
}
