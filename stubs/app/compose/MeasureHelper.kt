package app.compose

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Ruler

/**
 * Compose UI's Ruler helpers under an invented name: arrange is RulerKt's private mergeRulerValues (the greatest or
 * least current value of the rulers, or the default when none has one), the body of Ruler.maxOf/minOf's calculation.
 */
object MeasureHelper {
    private val mergeRulerValues by lazy {
        Class.forName("androidx.compose.ui.layout.RulerKt").getDeclaredMethod(
            "mergeRulerValues", Placeable.PlacementScope::class.java, Boolean::class.javaPrimitiveType,
            Array<Ruler>::class.java, Float::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    @JvmStatic
    fun arrange(scope: Placeable.PlacementScope, useGreater: Boolean, rulers: Array<Ruler>, defaultValue: Float): Float =
        mergeRulerValues.invoke(null, scope, useGreater, rulers, defaultValue) as Float
}
