package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose foundation-layout rowMeasurePolicy. */
object RowMeasurePolicies {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) with the caller's composer. */
    @JvmStatic
    fun rowMeasurePolicy(
        arrangement: Arrangement.Horizontal,
        alignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): RowMeasurePolicy {
        val policy = LayoutComposables.rowMeasurePolicy(arrangement, alignment, composer, changed)
        // Each call returns a new wrapper, and `by` does not delegate equals, so no two results
        // compare equal.
        return object : RowMeasurePolicy, MeasurePolicy by policy {}
    }
}
