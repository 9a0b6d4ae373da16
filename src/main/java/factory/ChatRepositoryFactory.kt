package factory

import app.coroutines.InvitationsRepository
import di.InstanceHolder
import javax.inject.Provider
import repository.RemoteSource
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.api.NcApiCoroutines

/**
 * The Talk injector's repositories over the server API, [kind] picking the body: kind 0 is the chat's RemoteSource,
 * kind 3 the invitations' repository. Kinds 1, 2 and 4 (the chat info, conversation and shared-items repositories), kind 5 (a network-module part of the
 * OkHttp client) and the two-provider form (SearchViewModel) are not in the sources: asking them throws.
 */
class ChatRepositoryFactory(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : InstanceHolder {
    /** The module ([owner]) is not read. */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, first: Provider<*>, second: Provider<*>, kind: Int) : this(first, second, kind)

    /** SearchViewModel's provider, over the suspend API and the current user. */
    constructor(first: Provider<*>, second: Provider<*>) : this(first, second, -1)

    override fun get(): Any = when (kind) {
        0 -> RemoteSource(first.get() as NcApi, second.get() as NcApiCoroutines)
        3 -> InvitationsRepository(first.get() as NcApi)
        else -> throw UnsupportedOperationException("ChatRepositoryFactory kind $kind is not in the sources")
    }
}
