package app.contacts

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.state.ContactCallback
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser
import runtime.composeWith

/** The contacts list's rows for compiled callers (app.ui4.ListItemLambda's last kind). */
object ButtonStyle {
    /** [participant]'s name with a tick while it is picked; a tap picks it or drops it in [viewModel]. */
    @JvmStatic
    fun ContactItem(participant: AutocompleteUser, viewModel: ContactCallback, context: Context, composer: Composer, changed: Int) =
        composeWith(composer) {
            val picked = participant in viewModel.selectedContacts.collectAsState().value
            val toggle = {
                viewModel.selectedContacts.value =
                    if (picked) viewModel.selectedContacts.value - participant else viewModel.selectedContacts.value + participant
                viewModel.updateSelection()
            }
            Row(Modifier.clickable(onClick = toggle), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(picked, { toggle() })
                Text(participant.label ?: participant.id.orEmpty())
            }
        }
}
