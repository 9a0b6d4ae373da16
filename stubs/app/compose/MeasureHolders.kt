package app.compose

import androidx.compose.ui.layout.Placeable

/** Placeable.PlacementScope's place calls in the static form compiled code uses (scope first, no zIndex). */
object MeasureHolders {
    @JvmStatic fun place(scope: MeasureHolder, node: Placeable, x: Int, y: Int) = with(scope) { node.place(x, y) }

    @JvmStatic fun placeRelative(scope: MeasureHolder, node: Placeable, x: Int, y: Int) = with(scope) { node.placeRelative(x, y) }

    @JvmStatic fun placeWithLayer(scope: MeasureHolder, node: Placeable, x: Int, y: Int) = with(scope) { node.placeWithLayer(x, y) }
}
