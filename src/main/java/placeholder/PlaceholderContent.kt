package placeholder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The two buttons' contents of app.calendar.ScreenComposables variants 4 and 5; their actions are not named, so each says which one it is. */
object PlaceholderContent {
    @JvmField
    val first: @Composable () -> Unit = { Text(stringResource(R.string.action_first)) }

    @JvmField
    val second: @Composable () -> Unit = { Text(stringResource(R.string.action_second)) }
}
