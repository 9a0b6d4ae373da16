package auth

import androidx.compose.runtime.Composable

/** The conversation creation screen's pieces that compiled callers reach. */
object ConversationCreationScreen {
    /** The button's content of app.calendar.ScreenComposables' last variant; the sources give no text for it, so it shows none. */
    @JvmField
    val content: @Composable () -> Unit = {}
}
