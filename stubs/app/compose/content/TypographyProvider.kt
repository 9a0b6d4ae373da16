package app.compose.content

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** Text styles under Material's older names: body2 (Material 3 bodyMedium) and small (bodySmall). */
class TypographyProvider(val body2: TextStyle, val small: TextStyle)

/** The composition local holding the text styles, Material 3's defaults unless provided. */
object LocalProvider {
    val current = staticCompositionLocalOf { Typography().let { TypographyProvider(it.bodyMedium, it.bodySmall) } }
}
