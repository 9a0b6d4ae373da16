package menus

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The fixed text of a dropdown's second entry (app.board.ModuleContentCallback kind 3); its action is not named, so it says it is the second one. */
object MenuTexts {
    val secondItemText: @Composable () -> Unit = { Text(stringResource(R.string.action_second)) }
}
