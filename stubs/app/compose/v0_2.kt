package app.compose

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * Compose ui MeasureScope under its R8 name (also named f4.v0_2; the bridge step puts it on the real scopes):
 * W is isLookingAhead, h layout(width, height, alignmentLines, placementBlock).
 */
interface v0_2 : MeasureScope {
    fun W(): Boolean = isLookingAhead

    @Suppress("UNCHECKED_CAST")
    fun h(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<*, *>): MeasureResult =
        layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placementBlock as Placeable.PlacementScope.() -> Unit)
}
