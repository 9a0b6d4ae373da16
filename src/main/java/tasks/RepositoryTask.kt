package tasks

import kotlinx.coroutines.flow.FlowCollector
import repository.ChatRepositoryImpl

/**
 * Fetches message [messageId] of the chat at [url] (TalkSuspendAction kind 0, built as kind 15) and emits the
 * server's answer, or the failure.
 */
class RepositoryTask(
    private val repository: ChatRepositoryImpl,
    private val credentials: String,
    private val url: String,
    private val messageId: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(runCatching { repository.network.api.getChatMessage(credentials, "$url/$messageId") })
    }
}
