@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.screen

import androidx.compose.ui.unit.Constraints
import coil.compose.toSizeOrNull
import coil.size.Size
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/** Coil's ConstraintsSizeResolver: the image size comes from the first non-zero constraints put in stateFlow. */
class EmptySlots : cc.i_2 {
    @JvmField
    val stateFlow = sm.x0_2(e5.a_2(Constraints.fixed(0, 0).value))

    override suspend fun size(): Size = stateFlow.mapNotNull { Constraints(it.a).toSizeOrNull() }.first()
}
