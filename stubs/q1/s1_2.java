package q1;

import androidx.compose.foundation.layout.RowScope;

/** Compose foundation-layout RowScopeInstance: a is the instance (as q1.m0_2.a). */
public final class s1_2 {
    public static final RowScope a = m0_2.a;

    private s1_2() {}
}
