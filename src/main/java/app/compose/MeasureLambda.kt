/*
 * Two-argument placement callback that forwards a PlacementScope, the captured rulers and p2 as a
 * Float to MeasureHelper.arrange and returns its result. Kind 0 passes true as the flag and every
 * other kind passes false.
 */
package app.compose

import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.Ruler
import kotlin.jvm.internal.Lambda

class MeasureLambda(measurables: Array<Ruler>, kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    val kind: Int
    val measurables: Array<Ruler>

    init {
        this.kind = kind
        this.measurables = measurables
    }

    /**
     * p2 may be any Number; toFloat turns 3 into 3.0f.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> return MeasureHelper.arrange(
                p1 as PlacementScope,
                true,
                this.measurables,
                (p2 as Number).toFloat()
            )

            else -> return MeasureHelper.arrange(
                p1 as PlacementScope,
                false,
                this.measurables,
                (p2 as Number).toFloat()
            )
        }
    }

}
