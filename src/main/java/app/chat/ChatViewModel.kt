package app.chat

import androidx.lifecycle.ViewModel
import app.mail.RoomRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** A conversation's screen: a failed update leaves its error in [state] (app.mail.updateConversation). */
class ChatViewModel(val repository: RoomRepository) : ViewModel() {
    val state = MutableStateFlow(ChatUiState())
}

data class ChatUiState(val errorMessage: String? = null, val sessionExpired: Boolean = false)
