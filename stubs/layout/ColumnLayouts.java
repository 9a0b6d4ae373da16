package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import q1.s_2;

/** Compose foundation-layout's columnMeasurePolicy under the name the code uses (the same call as q1.r_2.a). */
public final class ColumnLayouts {
    private ColumnLayouts() {}

    public static s_2 columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return q1.r_2.a(arrangement, alignment, composer, changed);
    }
}
