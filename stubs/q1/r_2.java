package q1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Compose foundation-layout ColumnKt: columnMeasurePolicy. */
public final class r_2 {
    private r_2() {}

    /**
     * Wraps the library's policy in a new s_2 on each call.
     */
    public static s_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new s_2(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
