package supportchat

import accounts.Account
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionExpiredException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import support.SupportMessageDto
import support.SupportPendingFile

/** The chat of one support ticket ([repository]'s): its messages, the message replied to and how sending went. */
class SupportChatViewModel(val repository: SupportChatRepository) : ViewModel() {
    val uiState = MutableStateFlow(SupportChatUiState())

    fun refreshMessages(account: Account) {
        viewModelScope.launch {
            runCatching { repository.loadMessages(account) }
                .onSuccess { messages -> uiState.update { it.copy(messages = messages) } }
                .onFailure { e -> uiState.update { it.copy(error = e.message, sessionExpired = e is SessionExpiredException) } }
        }
    }
}

data class SupportChatUiState(
    val messages: List<SupportMessageDto> = emptyList(),
    val replyTo: SupportMessageDto? = null,
    val isSending: Boolean = false,
    val error: String? = null,
    val sessionExpired: Boolean = false,
)

/** The messages of the support ticket [ticketNumber] on the account's support service (support.ApiClient). */
class SupportChatRepository(private val ticketNumber: String) {
    private val api = support.ApiClient()

    suspend fun loadMessages(account: Account): List<SupportMessageDto> =
        withContext(Dispatchers.IO) { api.listMessages(api.loadConfig(account), ticketNumber) }

    suspend fun sendMessage(account: Account, text: String) =
        withContext(Dispatchers.IO) { api.sendMessage(api.loadConfig(account), ticketNumber, text, emptyList()) }

    /** Sends [bytes] as the file [fileName] with [caption] to the ticket [chatId]; the ticket chat has no replies, so [replyToId] is not sent. */
    suspend fun uploadFile(account: Account, chatId: String, fileName: String, mimeType: String, bytes: ByteArray, caption: String, replyToId: Long?) =
        withContext(Dispatchers.IO) {
            api.sendMessage(api.loadConfig(account), chatId, caption, listOf(SupportPendingFile(fileName = fileName, bytes = bytes, mimeType = mimeType)))
        }
}
