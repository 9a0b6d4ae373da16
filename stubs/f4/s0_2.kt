package f4

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * Compose ui Measurable under its R8 name (build/bridge.txt puts it on the node coordinators a layout modifier
 * measures, and f4.i1_2 under their placeables): E measures with packed constraints.
 */
interface s0_2 : Measurable {
    fun E(constraints: Long): i1_2 = measure(Constraints(constraints)) as i1_2
}
