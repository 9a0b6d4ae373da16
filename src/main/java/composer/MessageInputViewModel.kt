package composer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat composer's view model: [session] the signed-in session, [uiState] the composer's state (its
 * current conversation); submitText sends a message's text there (app.ui2.CallbackDispatcher kind 26).
 */
abstract class MessageInputViewModel : ViewModel() {
    var session: Any? = null
    val uiState = MutableStateFlow(UiState())

    /** When the voice message being recorded started (SystemClock.elapsedRealtime). */
    val recordingStartTime = androidx.lifecycle.q0<Long>()

    data class UiState(val conversation: Any? = null)

    abstract suspend fun submitText(session: Any, conversation: Any, text: String)
}
