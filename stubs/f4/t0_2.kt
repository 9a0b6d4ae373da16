package f4

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Compose ui MeasurePolicy under its R8 name: a is measure (constraints packed). */
interface t0_2 : MeasurePolicy {
    fun a(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
        with(scope) { measure(measurables, Constraints(constraints)) }
}
