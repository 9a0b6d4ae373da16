package auth

import android.content.Context
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R
import runtime.composeWith

/** The conversation creation screen's pieces that compiled callers reach. */
object ConversationCreationScreen {
    /** The button's content of app.calendar.ScreenComposables' last variant: the screen's action, creating the conversation. */
    @JvmField
    val content: @Composable () -> Unit = { Text(stringResource(R.string.create_conversation)) }

    /**
     * The screen's head (ComposeLambdaDispatcher kind 22): its title, and a progress line while [viewModel] is
     * busy with the request.
     */
    fun Content(viewModel: SessionViewModel, context: Context, composer: Composer, changed: Int) = composeWith(composer) {
        Text(context.getString(R.string.nc_new_conversation), style = MaterialTheme.typography.titleLarge)
        if (viewModel.isLoading.value as Boolean) LinearProgressIndicator()
    }
}
