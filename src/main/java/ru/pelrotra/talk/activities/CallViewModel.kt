package ru.pelrotra.talk.activities

import androidx.lifecycle.n1_2
import androidx.lifecycle.q0
import call.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import app.call.ChatItem

/**
 * The call screen's view model: the others in the call (shown in the participant grid) and the one
 * shown full screen, if any; [clearState] takes the call screen's state events (ChatErrorHandler kind 2).
 */
class CallViewModel : n1_2() {
    val participants = MutableStateFlow<List<ChatItem>>(emptyList())

    val selectedParticipant = MutableStateFlow<ChatItem?>(null)

    @JvmField val clearState = q0<State>()
}
