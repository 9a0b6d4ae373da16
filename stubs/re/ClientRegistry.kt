package re

import parcel.AnyHolder

/** Play services' GoogleApiManager (stand-in type: the library keeps its members internal): each client's connection by key. */
class ClientRegistry {
    @JvmField
    val clients = java.util.concurrent.ConcurrentHashMap<ClientKey, Connection>()

    /** A client's connection: deliver hands it a connection result (and the failure behind it). */
    fun interface Connection {
        fun deliver(result: AnyHolder, error: Exception?)
    }
}
