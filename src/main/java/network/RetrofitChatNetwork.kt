package network

import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import utils.ApiUtils

/** The chat's server side: the Talk API. */
class RetrofitChatNetwork(val api: NcApi) {
    /** Up to [limit] messages around [messageId] of room [token]; the API's context call takes no thread, so [threadId] is not sent. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getMessageContext(credentials: String, baseUrl: String, token: String, messageId: String, limit: Int, threadId: Long?): List<ChatMessageJson> =
        api.getChatContext(credentials, "${ApiUtils.getChatUrl(1, baseUrl, token)}/$messageId/context", limit).ocs?.data.orEmpty()
}
