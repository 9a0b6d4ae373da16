/*
 * One-argument callback over a captured list of Placeables, chosen by kind. Kind 0 places each
 * node at 0,0 with place, kind 2 with placeRelative, and kinds 3 and 4 with placeWithLayer.
 */
package app.compose

import androidx.compose.ui.layout.Placeable.PlacementScope
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class NodeListLambda(val nodes: ArrayList<androidx.compose.ui.layout.Placeable>, val kind: Int) : Lambda<Any?>(1), dm.c_2 {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                p1 as PlacementScope
                // Size is read once, so in kinds 0, 2 and 3 the list must not change while
                // placing; an empty list places nothing.
                val size = this.nodes.size
                for (i in 0 until size) {
                    MeasureHolders.place(p1, this.nodes[i], 0, 0)
                }
                return Unit
            }
            1 -> {
                this.nodes.get((p1 as Number).toInt())

            }
            2 -> {
                p1 as PlacementScope
                val size = this.nodes.size
                for (i in 0 until size) {
                    MeasureHolders.placeRelative(p1, this.nodes[i], 0, 0)
                }
                return Unit
            }
            3 -> {
                p1 as PlacementScope
                val size = this.nodes.size
                for (i in 0 until size) {
                    MeasureHolders.placeWithLayer(p1, this.nodes[i], 0, 0)
                }
                return Unit
            }
            4 -> {
                p1 as PlacementScope
                var i = 0
                // Kind 4 takes its inclusive upper bound from k0.k.t. A negative bound places
                // nothing, and a bound of 2 places indices 0, 1 and 2.
                val lastIndex = k0.k.t(this.nodes)
                if (lastIndex >= 0) {
                    while (true) {
                        MeasureHolders.placeWithLayer(p1, this.nodes[i], 0, 0)
                        // The break is checked before the increment, so i never passes lastIndex.
                        if (i == lastIndex) break else ++i
                    }
                }
                return Unit
            }
            else -> {
                this.nodes.get((p1 as Number).toInt())
            }
        }
        return null
    }

}
