package chatholders

import app.logging.AppUtils
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import messages.ChatMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.json.chat.ChatOverall

/**
 * Fetches the parent of message from the chat at chatUrl (its context, one message each side) for a
 * row holder (kind: which one; all load alike). Throws when the server has no such message.
 */
class ParentMessageLoader(
    private val activity: ChatActivity,
    private val chatUrl: String,
    private val message: ChatMessage,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val parentId = message.parentMessageId ?: throw IllegalStateException("The message has no parent")
        val builder = Request.Builder().url("$chatUrl/$parentId/context?limit=1&format=json").header("OCS-APIRequest", "true")
        activity.credentials?.let { builder.header("Authorization", it) }
        val body = client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("Parent message HTTP ${response.code}")
            response.body?.string().orEmpty()
        }
        val json = Gson().fromJson(body, ChatOverall::class.java)?.ocs?.data?.firstOrNull { it.id == parentId }
            ?: throw IllegalStateException("Parent message $parentId not found")
        return AppUtils.jsonToModel(json)
    }

    private companion object {
        val client by lazy { OkHttpClient() }
    }
}
