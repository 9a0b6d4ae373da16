package app.compose

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

/** Placeable.PlacementScope's place calls in the static form compiled code uses (scope first, no zIndex). */
object MeasureHolders {
    @JvmStatic fun place(scope: PlacementScope, node: Placeable, x: Int, y: Int) = with(scope) { node.place(x, y) }

    @JvmStatic fun placeRelative(scope: PlacementScope, node: Placeable, x: Int, y: Int) = with(scope) { node.placeRelative(x, y) }

    @JvmStatic fun placeWithLayer(scope: PlacementScope, node: Placeable, x: Int, y: Int) = with(scope) { node.placeWithLayer(x, y) }
}
