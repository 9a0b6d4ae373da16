package app.chat3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The icon button's content of app.calendar.ScreenComposables variant 3: the sources give no icon, so a plain solid square in the button's content colour (which follows its state). */
object ChatScreens {
    @JvmField
    val contentLambda: @Composable () -> Unit = { Box(Modifier.size(24.dp).background(LocalContentColor.current)) }
}
