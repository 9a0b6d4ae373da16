/*
 * Turns each packed long of AppColors into a Compose Color. The object's vals are filled once,
 * when Palette is first touched, so they hold the AppColors values of that moment. The top-level
 * getters below read Palette on every access and give the package's composables role names for the
 * same colours.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color

/**
 * AppColors as Compose colours, for screens written against Color rather than its packed long.
 */
object Palette {
    val accent: Color = color(AppColors.accent)
    /**
     * Accent and accent would both compile to a getter named getAccent; the JvmName gives this one
     * a distinct JVM name so both can live in one object.
     */
    @get:JvmName("getAccentRole")
    val Accent: Color = color(AppColors.Accent)
    val accentLight: Color = color(AppColors.accentLight)
    val AccentSoft: Color = color(AppColors.AccentSoft)
    val allDayBackground: Color = color(AppColors.allDayBackground)
    val background: Color = color(AppColors.background)
    @get:JvmName("getBorderRole")
    val Border: Color = color(AppColors.Border)
    val border: Color = color(AppColors.border)
    val BubbleBackground: Color = color(AppColors.BubbleBackground)
    val CardHeader: Color = color(AppColors.CardHeader)
    val chipSelected: Color = color(AppColors.chipSelected)
    val chipUnselected: Color = color(AppColors.chipUnselected)
    val Danger: Color = color(AppColors.Danger)
    val dayHeaderBackground: Color = color(AppColors.dayHeaderBackground)
    val dialogBackground: Color = color(AppColors.dialogBackground)
    @get:JvmName("getDividerRole")
    val Divider: Color = color(AppColors.divider)
    val divider: Color = color(AppColors.divider)
    val error: Color = color(AppColors.error)
    val eventText: Color = color(AppColors.eventText)
    val fieldBackground: Color = color(AppColors.fieldBackground)
    val gradientEnd: Color = color(AppColors.gradientEnd)
    @get:JvmName("getGradientEndRole")
    val GradientEnd: Color = color(AppColors.GradientEnd)
    val gradientStart: Color = color(AppColors.gradientStart)
    @get:JvmName("getGradientStartRole")
    val GradientStart: Color = color(AppColors.GradientStart)
    val gridLine: Color = color(AppColors.gridLine)
    val highlight: Color = color(AppColors.highlight)
    val hint: Color = color(AppColors.hint)
    val iconTint: Color = color(AppColors.iconTint)
    val InputBorder: Color = color(AppColors.InputBorder)
    val mutedBackground: Color = color(AppColors.mutedBackground)
    @get:JvmName("getOnAccentRole")
    val OnAccent: Color = color(AppColors.OnAccent)
    val onAccent: Color = color(AppColors.onAccent)
    val onGradient: Color = color(AppColors.onGradient)
    val onSecondary: Color = color(AppColors.onSecondary)
    val onSecondaryContainer: Color = color(AppColors.onSecondaryContainer)
    val onSurface: Color = color(AppColors.onSurface)
    val outline: Color = color(AppColors.outline)
    val PopupBackground: Color = color(AppColors.PopupBackground)
    val primary: Color = color(AppColors.primary)
    val primaryContainer: Color = color(AppColors.primaryContainer)
    val progress: Color = color(AppColors.progress)
    val scrim: Color = color(AppColors.scrim)
    val secondary: Color = color(AppColors.secondary)
    val secondaryContainer: Color = color(AppColors.secondaryContainer)
    val selectedBackground: Color = color(AppColors.selectedBackground)
    val StatusClosed: Color = color(AppColors.StatusClosed)
    val StatusNew: Color = color(AppColors.StatusNew)
    val StatusProgress: Color = color(AppColors.StatusProgress)
    val subtitle: Color = color(AppColors.subtitle)
    val Success: Color = color(AppColors.Success)
    val surface: Color = color(AppColors.surface)
    val surfaceVariant: Color = color(AppColors.surfaceVariant)
    val textMuted: Color = color(AppColors.textMuted)
    val textPrimary: Color = color(AppColors.textPrimary)
    @get:JvmName("getTextPrimaryRole")
    val TextPrimary: Color = color(AppColors.TextPrimary)
    val textSecondary: Color = color(AppColors.textSecondary)
    @get:JvmName("getTextSecondaryRole")
    val TextSecondary: Color = color(AppColors.TextSecondary)
    val white: Color = color(AppColors.white)
    val white2: Color = color(AppColors.white2)
}

/**
 * The ULong goes straight into Color's packed value, not read as an ARGB int, so AppColors must
 * already hold Compose's encoding; for an sRGB colour that is the ARGB bits shifted into the top
 * 32 bits, e.g. 0xFFFFFFFF00000000 is opaque white.
 */
private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * These top-level values are getters, not stored copies, so each read returns the current Palette
 * field; this Accent reads the lowercase accent, not Palette.Accent.
 */
val Accent: Color get() = Palette.accent
val TextPrimary: Color get() = Palette.textPrimary
val TextSecondary: Color get() = Palette.textSecondary
/**
 * The divider role maps to outline here, not to the divider colour.
 */
val DividerColor: Color get() = Palette.outline
val IconBackground: Color get() = Palette.accentLight

// Colours the panel, promo card and search bar of this package read by name.
val PanelBackground: Color get() = Palette.white
/**
 * Panel border and divider share outline, so changing it moves both.
 */
val PanelBorder: Color get() = Palette.outline
val TextColor: Color get() = Palette.textPrimary
val TitleColor: Color get() = Palette.textPrimary
val IconBackgroundColor: Color get() = Palette.accentLight
/**
 * The shadow takes the accent colour, so shadows are tinted rather than black.
 */
val ShadowColor: Color get() = Palette.accent
val GradientStartColor: Color get() = Palette.gradientStart
val GradientEndColor: Color get() = Palette.gradientEnd
val SearchTextColor: Color get() = Palette.textPrimary
/**
 * Text and cursor differ: typed text uses textPrimary, the caret the accent.
 */
val SearchCursorColor: Color get() = Palette.accent
