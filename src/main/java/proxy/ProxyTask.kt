package proxy

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The task app.mail.ChatSendCoroutine's label 2 launches: hands [state] and [index] to [proxy]. */
@Suppress("UNUSED_PARAMETER")
class ProxyTask(
    private val proxy: ProxyController,
    private val state: Int,
    private val index: Int,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = proxy.run(state, index)
}
