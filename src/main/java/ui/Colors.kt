/*
 * Names the screens' colours as getters over Palette, read on each access; several names share one
 * palette entry, so changing that entry changes all of them.
 */
package ui

import androidx.compose.ui.graphics.Color
import app.ui.compose2.Palette

val AccentColor: Color get() = Palette.accent
val AccentText: Color get() = Palette.accent
val OnAccentColor: Color get() = Palette.onAccent
val OutlineColor: Color get() = Palette.outline
val SectionBackground: Color get() = Palette.background
val SheetBackground: Color get() = Palette.white
val SelectedBackground: Color get() = Palette.selectedBackground
/**
 * InactiveBackground reads the outline entry, the same colour as OutlineColor, not a background
 * entry.
 */
val InactiveBackground: Color get() = Palette.outline
val DisabledBackground: Color get() = Palette.mutedBackground
val PrimaryText: Color get() = Palette.textPrimary
val TextPrimary: Color get() = Palette.textPrimary
val TextSecondary: Color get() = Palette.textSecondary
val LabelColor: Color get() = Palette.textSecondary
val MutedText: Color get() = Palette.textMuted
