package q1;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose foundation-layout BoxScope instance; a(modifier, alignment) is align. */
public final class p_2 implements BoxScope {
    /**
     * This is a distinct object from BoxScopeInstance, though each call hands on to it.
     */
    public static final p_2 a = new p_2();

    private p_2() {}

    public Modifier a(Modifier modifier, Alignment alignment) { return align(modifier, alignment); }
    @Override public Modifier align(Modifier modifier, Alignment alignment) { return BoxScopeInstance.INSTANCE.align(modifier, alignment); }
    @Override public Modifier matchParentSize(Modifier modifier) { return BoxScopeInstance.INSTANCE.matchParentSize(modifier); }
}
