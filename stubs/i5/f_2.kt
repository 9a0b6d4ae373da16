package i5

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** The Dialog's layout: every child measured with the dialog's constraints, placed at the top start, the layout as large as the largest. */
object f_2 {
    @JvmField val b: f4.t0_2 = object : f4.t0_2, MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val placeables = measurables.map { it.measure(constraints) }
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            return layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
        }
    }
}
