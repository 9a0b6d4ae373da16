package app.ui.state

import kotlinx.coroutines.flow.StateFlow
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser

/** The same controller under the name MultiActionTask (kind 21) gives it. */
typealias ContactsViewModel = ContactCallback

/** The contacts screen's controller: the top bar's text and mode, the loading flag, the actions flag and the found items. */
abstract class ContactCallback : ExternalSite() {
    abstract val topBarFlow: StateFlow<String>
    abstract val topBarModeFlow: StateFlow<Boolean>
    abstract val sharedScreenFlow: StateFlow<Boolean>
    abstract val topBarExtraFlow: StateFlow<List<*>>
    abstract val topBarActionsFlow: StateFlow<Boolean>
    /** The users picked while adding participants, and those added so far. */
    @JvmField val selectedContacts = sm.x0_2<List<AutocompleteUser>>(emptyList())
    @JvmField val addedContacts = sm.x0_2<List<AutocompleteUser>>(emptyList())

    /** Shows the screen again after the picked users changed. */
    abstract fun updateSelection()
}
