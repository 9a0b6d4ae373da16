/*
 * One-argument placement callback that places the single captured Placeable at offset 0,0, with
 * the method chosen by kind. Kind 0 uses place, kinds 1 to 4 use placeRelative, and kind 5 and
 * every other value, negatives included, use placeWithLayer. It always returns Unit.
 */
package app.compose

import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

class NodeApplyLambda(val node: androidx.compose.ui.layout.Placeable, val kind: Int) : Lambda<Any?>(1), dm.c_2 {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> MeasureHolders.place(p1 as PlacementScope, this.node, 0, 0)

            1 -> MeasureHolders.placeRelative(p1 as PlacementScope, this.node, 0, 0)

            2 -> MeasureHolders.placeRelative(p1 as PlacementScope, this.node, 0, 0)

            3 -> MeasureHolders.placeRelative(p1 as PlacementScope, this.node, 0, 0)

            4 -> MeasureHolders.placeRelative(p1 as PlacementScope, this.node, 0, 0)

            5 -> MeasureHolders.placeWithLayer(p1 as PlacementScope, this.node, 0, 0)

            else -> MeasureHolders.placeWithLayer(p1 as PlacementScope, this.node, 0, 0)
        }
        return Unit
    }

}
