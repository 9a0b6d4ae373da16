package app.ui.state

import kotlinx.coroutines.flow.StateFlow

/** The contacts screen's controller: the top bar's text and mode, the loading flag, the actions flag and the found items. */
abstract class ContactCallback : ExternalSite() {
    abstract val topBarFlow: StateFlow<String>
    abstract val topBarModeFlow: StateFlow<Boolean>
    abstract val sharedScreenFlow: StateFlow<Boolean>
    abstract val topBarExtraFlow: StateFlow<List<*>>
    abstract val topBarActionsFlow: StateFlow<Boolean>
}
