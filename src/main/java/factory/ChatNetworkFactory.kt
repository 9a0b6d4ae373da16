package factory

import app.sync2.e0_2
import di.InstanceHolder
import javax.inject.Provider

/**
 * The Talk injector's OkHttp client (the network-module form) and ChatViewModel (the nine-provider form). The client's
 * parts (its other providers: account store, interceptors, proxy, dispatcher) are network-module kinds that are not in
 * the sources, so it is OkHttp's default client. ChatViewModel's offline repository and message store are not in the
 * sources either: asking it throws.
 */
class ChatNetworkFactory private constructor(private val providers: List<Provider<*>>, private val client: Boolean) : InstanceHolder {
    @Suppress("UNUSED_PARAMETER")
    constructor(
        owner: Any?, accountStore: Provider<*>, preferences: Provider<*>, appInfo: Provider<*>, room: Provider<*>,
        sync: Provider<*>, ui: Provider<*>, interceptor: Provider<*>,
    ) : this(listOf(accountStore, preferences, appInfo, room, sync, ui, interceptor), true)

    constructor(vararg providers: Provider<*>) : this(providers.toList(), false)

    override fun get(): Any =
        if (client) e0_2()
        else throw UnsupportedOperationException("ChatViewModel's offline repository and message store are not in the sources")
}
