package app.talk.load

import app.logging.AppUtils
import app.talk.model.ChatItem
import app.talk.state.ScheduleState
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrotra.talk.api.NcApi
import urls.ApiUrls

/**
 * Loads the scheduled message [id] of the room [token] as a chat item (ConversationSuspendLambda kind 6 runs
 * it on the IO dispatcher after a message is scheduled): the room's scheduled messages as the server lists
 * them for [state]'s current user. Null when there is no current user or the server no longer lists it.
 */
class ChatLoader(
    val id: Long,
    val postId: Long?,
    val token: String,
    val state: ScheduleState,
) : suspend (CoroutineScope) -> ChatItem? {
    override suspend fun invoke(scope: CoroutineScope): ChatItem? {
        val user = state.currentUserProvider.currentUser().blockingGet() ?: return null
        // Every call gives its full URL, so the base URL is never used.
        val ncApi = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(NcApi::class.java)
        val url = ApiUrls.scheduledMessageUrl(user.baseUrl, token, "").trimEnd('/')
        val message = ncApi.getScheduledMessages(user.getCredentials(), url).ocs?.data.orEmpty().firstOrNull { it.id == id }
        return message?.let { AppUtils.jsonToModel(it) }
    }
}
