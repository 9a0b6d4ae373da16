package app.chat3

import androidx.compose.runtime.Composable
import app.files.BrowserScreens

/** The icon button's content of app.calendar.ScreenComposables variant 3: the sources give no icon, so the same placeholder as BrowserScreens.contentLambda. */
object ChatScreens {
    @JvmField
    val contentLambda: @Composable () -> Unit = BrowserScreens.contentLambda
}
