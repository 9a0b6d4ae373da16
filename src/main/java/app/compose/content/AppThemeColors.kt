package app.compose.content

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.Palette

/**
 * Text styles of the app's screens (titles, captions, body, and the close, back and arrow glyphs),
 * read through [AppThemeKey]; the companion names the status colours of the calendar screens.
 */
class AppThemeColors(
    @JvmField val titleStyle: TextStyle,
    @JvmField val captionStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle,
    @JvmField val closeColor: TextStyle,
    @JvmField val backColor: TextStyle,
    @JvmField val arrowStyle: TextStyle,
) {
    companion object {
        val TextPrimary: Color get() = Palette.textPrimary
        val TextSecondary: Color get() = Palette.textSecondary
        val Danger: Color get() = Palette.Danger
        val Success: Color get() = Palette.Success
        val Divider: Color get() = Palette.Divider

        /** The styles used where no screen provides its own. */
        fun defaults(): AppThemeColors = AppThemeColors(
            titleStyle = TextStyle(color = Palette.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
            captionStyle = TextStyle(color = Palette.textSecondary, fontSize = 12.sp),
            bodyStyle = TextStyle(color = Palette.textPrimary, fontSize = 14.sp),
            closeColor = TextStyle(color = Palette.textSecondary, fontSize = 20.sp),
            backColor = TextStyle(color = Palette.textPrimary, fontSize = 22.sp),
            arrowStyle = TextStyle(color = Palette.textSecondary, fontSize = 16.sp),
        )
    }
}

/** The composition local holding the current [AppThemeColors]. */
object AppThemeKey {
    @JvmField
    val localTheme: ProvidableCompositionLocal<AppThemeColors> = staticCompositionLocalOf { AppThemeColors.defaults() }

    val local: ProvidableCompositionLocal<AppThemeColors> get() = localTheme
}
