package q1;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** Compose foundation-layout RowScope instance (the scope a row's content runs in). */
public final class m0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private m0_2() {}
}
