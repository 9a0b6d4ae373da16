/*
 * One-argument callbacks that only cast their argument, to o3.i0_2 for kind 0 and PlacementScope
 * otherwise, then return Unit; a wrong type throws ClassCastException. first and second are the
 * shared kind 0 and kind 1 copies.
 */
package app.compose

import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

class NoopLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity),
    dm.c_2 {

    override fun invoke(info: Any?): Any? {
        when (this.kind) {
            0 -> {
                info as o3.i0_2

            }
            else -> {
                info as PlacementScope
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val first = NoopLambda(1, 0)

        @JvmField
        val second = NoopLambda(1, 1)
    }
}
