package auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The conversation creation screen's pieces that compiled callers reach. */
object ConversationCreationScreen {
    /** The button's content of app.calendar.ScreenComposables' last variant: the screen's action, creating the conversation. */
    @JvmField
    val content: @Composable () -> Unit = { Text(stringResource(R.string.create_conversation)) }
}
