package app.compose.content

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * Material 3 ProgressIndicatorKt under its R8 name: the indeterminate
 * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), b in compiled
 * form and a with the gap size slot of later versions.
 */
object v6_2 {
    /**
     * gapSize is ignored and only mask bits 0 to 4 are passed on, so the library's default gap
     * applies.
     */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
          composer: Composer, changed: Int, defaults: Int) =
        b(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults and 0x1f)

    @JvmStatic
    fun b(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
          composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            CircularProgressIndicator(
                if (isDefault(defaults, 0)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 1)) ProgressIndicatorDefaults.circularColor else color(color),
                if (isDefault(defaults, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
                if (isDefault(defaults, 3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
                if (isDefault(defaults, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
                else when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
            )
        }
}
