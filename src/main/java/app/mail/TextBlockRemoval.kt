package app.mail

import adapter.MailApi
import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the text block [blockId] on the server; the block already left the list, so a failure
 * restores [settings] (the settings before the removal) and shows the error.
 */
class OpenRoomsSuspendLambda(
    private val model: MailViewModel,
    private val session: AuthSession,
    private val blockId: Int,
    private val settings: MailAppSettings,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = runCatching { MailApi.deleteTextBlock(session, blockId) }.exceptionOrNull() ?: return
        model.state.value = model.state.value.copy(appSettings = settings, error = error.message)
    }
}
