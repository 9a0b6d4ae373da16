/*
 * Runs as a suspending block on a given scope. For each of the first 60 messages it runs
 * RemoveMessageJob on the IO dispatcher. It keeps a message when the job returns false and the
 * message id string is not in cacheHolder.pendingKeys, then hands the kept messages in chunks to
 * TaskContinuation.
 */
package app.mail

import app.auth.AuthSession
import app.chat.dispatch.TaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/** Проверяет в фоне до 60 сообщений и обрабатывает отобранные пачками по 3, пока выбран тот же чат. */
class ScheduledBatchSender(
    val messages: List<MailMessage>,
    val target: MailCache,
    val sender: AuthSession,
    val cacheHolder: MailViewModel,
    val chatId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val removedAll = ArrayList<MailMessage>()
        for (message in messages.take(60)) {
            val removed = withContext(Dispatchers.IO) {
                RemoveMessageJob(target, sender, message.id, 0).run()
            } as Boolean
            if (!removed && message.id.toString() !in cacheHolder.pendingKeys) {
                removedAll.add(message)
            }
        }
        if (removedAll.isEmpty()) return
        // With 7 kept messages, chunked(3) gives chunks of 3, 3 and 1. The scope and folder checks
        // run again before each chunk, because each coroutineScope call completes before the next
        // check.
        for (chunk in removedAll.chunked(3)) {
            if (!scope.isActive) return
            val selected = (cacheHolder.state.value as MailUiState).selectedFolder
            if (selected?.cacheKey() != chatId) return
            coroutineScope(TaskContinuation(chunk, cacheHolder, chatId, sender, null, 10))
        }
    }
}
