package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.Palette

/** The chat screens' colours (the participants sheet): the app palette's primary and secondary text. */
object TalkColors {
    val Primary: Color get() = Palette.primary
    val TextSecondary: Color get() = Palette.textSecondary
}

/** The background of the small round icon badge (the event pill's thread icon): the app's accent. */
val iconBackgroundColor: Color get() = Palette.accent
