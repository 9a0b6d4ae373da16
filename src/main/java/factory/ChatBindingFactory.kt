package factory

import app.talk.network.NetworkMonitor
import di.InstanceHolder
import javax.inject.Provider
import modules.RepositoryModule
import repository.RemoteSource
import store.FlowMapper

/**
 * The Talk injector's providers of the chat's offline repository (over the messages and blocks DAOs) and of its message
 * store (the [storeForm], over the threads DAO and FlowMapper), both with the RemoteSource and the NetworkMonitor.
 * Neither body is in the sources: asking them throws.
 */
class ChatBindingFactory private constructor(private val providers: List<Provider<*>>, private val storeForm: Boolean) : InstanceHolder {
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: RepositoryModule, messagesDao: Provider<*>, chatBlocksDao: Provider<*>, remoteSource: Provider<*>, networkMonitor: Provider<*>) :
        this(listOf(messagesDao, chatBlocksDao, remoteSource, networkMonitor), false)

    @Suppress("UNUSED_PARAMETER")
    constructor(owner: RepositoryModule, threadsDao: Provider<*>, flowMapper: Provider<*>, remoteSource: Provider<*>, networkMonitor: Provider<*>, marker: Byte) :
        this(listOf(threadsDao, flowMapper, remoteSource, networkMonitor), true)

    override fun get(): Any =
        if (storeForm) createMessageStore(null, providers[0].get(), providers[1].get() as FlowMapper, providers[2].get() as RemoteSource, providers[3].get() as NetworkMonitor)
        else createOfflineRepository(null, providers[0].get(), providers[1].get(), providers[2].get() as RemoteSource, providers[3].get() as NetworkMonitor)

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun createOfflineRepository(module: RepositoryModule?, messagesDao: Any?, chatBlocksDao: Any?, remoteSource: RemoteSource, networkMonitor: NetworkMonitor): Any =
            throw UnsupportedOperationException("the chat's offline repository is not in the sources")

        @Suppress("UNUSED_PARAMETER")
        fun createMessageStore(module: RepositoryModule?, threadsDao: Any?, flowMapper: FlowMapper, remoteSource: RemoteSource, networkMonitor: NetworkMonitor): Any =
            throw UnsupportedOperationException("the chat's message store is not in the sources")
    }
}
