@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f4

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Compose ui MeasurePolicy under its R8 name: a is measure (constraints packed), c maxIntrinsicWidth. An implementer
 * gives either the library's names (the library's policies) or the R8 ones (the first commit's TextLayoutMeasurePolicy).
 */
interface t0_2 : MeasurePolicy {
    @Suppress("UNCHECKED_CAST")
    fun a(scope: app.compose.v0_2, measurables: List<*>, constraints: Long): MeasureResult =
        with(scope) { measure(measurables as List<Measurable>, Constraints(constraints)) }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        a(this as app.compose.v0_2, measurables, constraints.value)

    /** The library's default: measures the children as their max intrinsic widths with [height] at most. */
    fun c(scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int =
        with(IntrinsicsMeasureScope(scope, scope.layoutDirection)) {
            measure(measurables.map { DefaultIntrinsicMeasurable(it as IntrinsicMeasurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width) },
                Constraints(maxHeight = height)).width
        }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        c(this, measurables, height)
}
