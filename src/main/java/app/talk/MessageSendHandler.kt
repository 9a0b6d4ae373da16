package app.talk

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// mode 0 — реакция эмодзи на сообщение, иначе — новый текст сообщения.
class MessageSendHandler(
    private val viewModel: RoomViewModel,
    private val session: AuthSession,
    private val mode: Int
) : (TalkMessage, String) -> Unit {

    /**
     * Either mode launches on IO only when a room is open, and otherwise the call does
     * nothing. Any nonzero mode passes 1 to SetErrorCoroutine.
     */
    override fun invoke(message: TalkMessage, text: String) {
        when (mode) {
            0 -> {
                val messageId = message.id
                val token = viewModel.uiState.value.selectedRoomToken
                if (token != null) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { SetErrorCoroutine(0, viewModel, session, token, messageId, text).run() }
                    )
                }
            }
            else -> {
                val messageId = message.id
                val token = viewModel.uiState.value.selectedRoomToken
                if (token != null) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { SetErrorCoroutine(1, viewModel, session, token, messageId, text).run() }
                    )
                }
            }
        }
    }
}
