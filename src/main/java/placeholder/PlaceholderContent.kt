package placeholder

import androidx.compose.runtime.Composable

/** The two buttons' contents of app.calendar.ScreenComposables variants 4 and 5; the sources give no text for them, so they show none. */
object PlaceholderContent {
    @JvmField
    val first: @Composable () -> Unit = {}

    @JvmField
    val second: @Composable () -> Unit = {}
}
