package q1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose foundation-layout RowKt: rowMeasurePolicy. */
public final class p1_2 {
    private p1_2() {}

    /**
     * Wraps the library's policy in a new q1_2 on each call.
     */
    public static q1_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new q1_2(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
