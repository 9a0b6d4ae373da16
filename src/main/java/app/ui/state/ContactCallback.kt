package app.ui.state

import kotlinx.coroutines.flow.StateFlow

/** The contacts screen's controller: the top bar's text and mode, the loading flag, the actions flag and the found items. */
interface ContactCallback {
    val topBarFlow: StateFlow<String>
    val topBarModeFlow: StateFlow<Boolean>
    val sharedScreenFlow: StateFlow<Boolean>
    val topBarExtraFlow: StateFlow<List<*>>
    val topBarActionsFlow: StateFlow<Boolean>
}
