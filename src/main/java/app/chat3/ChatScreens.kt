package app.chat3

import androidx.compose.runtime.Composable

/** The icon button's content of app.calendar.ScreenComposables variant 3; the sources give none, so it shows none. */
object ChatScreens {
    @JvmField
    val contentLambda: @Composable () -> Unit = {}
}
