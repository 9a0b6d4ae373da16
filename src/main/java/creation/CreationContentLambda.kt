/*
 * Builds the conversation creation screen as a lambda called with a composer and changed flags.
 * invoke checks those flags and either composes Screen or hands control to the composer's W.
 * Screen lays out the head, a password field and the final button lambda in a column. The field's
 * text lives in one remembered state, and that same state object goes to the last dispatcher
 * lambda, so the button sees what was typed.
 */
package creation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talk.ComposeLambdaDispatcher
import auth.SessionViewModel
import ru.pelrotra.talk.conversationcreation.ConversationCreationActivity
import ru.torvanex.pelrotra.mobile.R
import runtime.composeWith

/**
 * The conversation creation screen inside its theme (ComposeLambdaDispatcher kind 21): the screen's head
 * (ComposeLambdaDispatcher kind 22, ConversationCreationScreen.Content), a field for the new conversation's
 * password and the button that hands it to [viewModel] (ComposeLambdaDispatcher's last kind). [activity] is the
 * screen's host.
 */
@Suppress("UNUSED_PARAMETER")
class CreationContentLambda(
    private val viewModel: SessionViewModel,
    private val context: Context,
    private val activity: ConversationCreationActivity,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a t2.p_2; any other value makes this cast throw ClassCastException.
        val composer = p1 as t2.p_2
        // p2 must be an Int. For changed = 3, T gets 1 and true; for changed = 2, it gets 0 and
        // false. Screen is composed only when T returns true.
        if (composer.T((p2 as Int) and 1, (p2 and 3) != 2)) composeWith(composer) { Screen() } else composer.W()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Screen() {
        // remember keeps this one state across recompositions, so typed text is not reset. The
        // state starts empty and is read back as a String.
        val newConversationState = remember { t2.q_2.A("") as t2.u0_2<Any?> }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            (ComposeLambdaDispatcher(22, viewModel, context) as (Composer, Int) -> Any?)(currentComposer, 0)
            // Each edit is written back into the state that the next line's lambda also holds.
            TextField(
                value = newConversationState.value as String,
                onValueChange = { newConversationState.value = it },
                label = { Text(stringResource(R.string.nc_set_new_password)) },
                modifier = Modifier.fillMaxWidth(),
            )
            (ComposeLambdaDispatcher(newConversationState, viewModel) as (Composer, Int) -> Any?)(currentComposer, 0)
        }
    }
}
