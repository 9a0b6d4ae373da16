package ru.pelrotra.talk.activities

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.pelrotra.talk.models.json.participants.Participant

/**
 * The call screen's view model: the others in the call (shown in the participant grid) and the one
 * shown full screen, if any.
 */
class CallViewModel : ViewModel() {
    val participants = MutableStateFlow<List<Participant>>(emptyList())

    val selectedParticipant = MutableStateFlow<Participant?>(null)
}
