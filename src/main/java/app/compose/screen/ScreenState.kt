package app.compose.screen

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.MutableStateFlow

/** A layout modifier that records the constraints its content is measured with (the size an image may load at). */
class ScreenState : LayoutModifier {
    @JvmField
    val stateFlow = MutableStateFlow(Constraints.fixed(0, 0))

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        stateFlow.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
