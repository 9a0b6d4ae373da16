package account

import di.InstanceHolder
import server.ServerSheetContent

/**
 * Providers of the Talk injector's modules (app.di.TalkComponent), [kind] picking the body: kind 1 (the error module's)
 * is the chat repository's ServerSheetContent(21), as TalkComponent.createChatRepository builds it. Kinds 2, 3 and 4 (the
 * network module's parts of the OkHttp client) are not in the sources: asking them throws.
 */
class CapacityUtil(private val kind: Int, private val module: Any?) : InstanceHolder {
    override fun get(): Any = when (kind) {
        1 -> ServerSheetContent(21)
        else -> throw UnsupportedOperationException("CapacityUtil kind $kind is not in the sources")
    }
}
