package app.chat.dispatch

import adapter.MailApi
import app.auth.AuthSession
import app.mail.MailAppSettings
import app.mail.MailTextBlock
import app.mail.MailTrustedSender
import app.mail.MailViewModel
import app.mail.MailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The mail settings' background saves, chosen by kind: 7 creates a text block (value is the title,
 * extra the content), 8 removes the trusted sender in value, 11 saves the message view (value
 * "threaded" or "singleton"). extra is otherwise the settings before the change, restored on failure.
 * Kind 10 (ScheduledBatchSender) fetches the bodies of a chunk of messages of the folder whose
 * cache key is value into the mail cache, one at a time per message id (pendingKeys).
 */
class TaskContinuation(
    private val model: MailViewModel,
    private val session: AuthSession,
    private val value: Any,
    private val extra: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(chunk: List<MailMessage>, model: MailViewModel, folderKey: String, session: AuthSession, completion: Continuation<*>?, kind: Int) :
        this(model, session, folderKey, chunk, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 10) {
            @Suppress("UNCHECKED_CAST")
            for (message in extra as List<MailMessage>) {
                val key = message.id.toString()
                if (!model.pendingKeys.add(key)) continue
                scope.launch {
                    // A failed fetch leaves the message uncached; the next pass tries it again.
                    runCatching {
                        val detail = withContext(Dispatchers.IO) { model.repository.getMessage(session, message.id) }
                        model.remoteSource?.storeMessage(session, detail)
                    }
                    model.pendingKeys.remove(key)
                }
            }
            return
        }
        val state = model.state
        val outcome = runCatching {
            when (kind) {
                7 -> MailApi.createTextBlock(session, value as String, extra as String)
                8 -> (value as MailTrustedSender).let { MailApi.removeTrustedSender(session, it.email, it.type) }
                else -> model.repository.setPreference(session, "layout-message-view", value as String)
            }
        }
        val error = outcome.exceptionOrNull()
        state.value = when {
            error != null -> state.value.copy(
                appSettings = if (kind == 7) state.value.appSettings else extra as MailAppSettings,
                appSettingsSaving = false,
                error = error.message,
            )
            kind == 7 -> state.value.copy(
                appSettings = state.value.appSettings?.let { it.copy(textBlocks = it.textBlocks + outcome.getOrThrow() as MailTextBlock) },
            )
            else -> state.value.copy(appSettingsSaving = false)
        }
    }
}
