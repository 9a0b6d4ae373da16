@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s2

import androidx.compose.material3.tokens.TimeInputTokens

/**
 * Material 3's TimePickerTokens under its R8 name (Dp values as floats): b the clock dial's size, e the selector's
 * centre, g its handle and h the width of its track; with TimeInputTokens (internal) merged in: w and u the time
 * field's width and height, s the period selector's height.
 */
object o0_2 {
    @JvmField val b = 256f
    @JvmField val e = 8f
    @JvmField val g = 48f
    @JvmField val h = 2f
    @JvmField val w = TimeInputTokens.TimeFieldContainerWidth.value
    @JvmField val u = TimeInputTokens.TimeFieldContainerHeight.value
    @JvmField val s = TimeInputTokens.PeriodSelectorContainerHeight.value
}
