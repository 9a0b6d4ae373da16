package chat

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import utils.ApiUtils

/** The Talk API; every call gives its full URL, so the base URL is never used. */
fun talkApi(): NcApi = Retrofit.Builder().baseUrl("http://localhost/")
    .addConverterFactory(GsonConverterFactory.create()).build().create(NcApi::class.java)

/** A message of a room shown among the messages around it ([messages], under [title]). */
class ContextChatViewModel : ViewModel() {
    val messages = MutableStateFlow<List<ChatMessageJson>>(emptyList())
    val title = MutableStateFlow("")
    private var loadedId: String? = null

    /** Loads the messages around [messageId] of room [roomToken] once; loading the same message again does nothing unless its load failed. */
    fun load(credentials: String, baseUrl: String, roomToken: String?, threadId: Long?, messageId: String, title: String) {
        if (messageId == loadedId) return
        loadedId = messageId
        this.title.value = title
        val url = "${ApiUtils.getChatUrl(1, baseUrl, roomToken)}/$messageId/context"
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { talkApi().getChatContext(credentials, url, 50) } }
                .onSuccess { messages.value = it.ocs?.data.orEmpty() }
                .onFailure {
                    if (loadedId == messageId) loadedId = null
                    Log.w("ContextChatViewModel", "context of $messageId not loaded", it)
                }
        }
    }
}
