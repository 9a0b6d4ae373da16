package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Compose ui MeasureScope under an invented name. */
typealias LayoutScope = androidx.compose.ui.layout.MeasureScope

/** Compose ui Measurable under an invented name; measure(Long) takes Constraints in its packed form. */
typealias MeasurableNode = Measurable

fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** MeasureScope.layout taking the alignment-line map as the untyped empty map the code passes (emptyMap<Any?, Any?>()). */
@Suppress("UNCHECKED_CAST")
fun LayoutScope.layout(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Placeable.PlacementScope.() -> Unit) =
    layout(width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>, placementBlock)
