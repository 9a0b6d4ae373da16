package app.compose.content

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Material 3 SurfaceKt under its R8 name: a is Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
object m8_2 {
    @JvmStatic
    fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
          content: Any, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            val surfaceColor = if (isDefault(defaults, 2)) MaterialTheme.colorScheme.surface else color(color)
            // No border is ever passed, so this stub cannot draw the border the library's Surface
            // accepts, and changed is ignored.
            Surface(
                if (isDefault(defaults, 0)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 1) || shape == null) RectangleShape else shape,
                surfaceColor,
                if (isDefault(defaults, 3)) contentColorFor(surfaceColor) else color(contentColor),
                if (isDefault(defaults, 4)) Dp(0f) else Dp(tonalElevation),
                if (isDefault(defaults, 5)) Dp(0f) else Dp(shadowElevation),
                null,
            ) {
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        }
}
