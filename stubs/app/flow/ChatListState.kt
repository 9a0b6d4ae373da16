package app.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * DataStore's DataStoreImpl under an invented name (its members are internal to datastore-core):
 * j(value, updateCache) is writeData, reached on the real store by reflection.
 */
class ChatListState(@JvmField val store: androidx.datastore.core.DataStore<*>) {
    suspend fun j(value: Any?, updateCache: Boolean): Int {
        val write = store.javaClass.methods.first { it.name.startsWith("writeData") }
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            write.invoke(store, value, updateCache, continuation)
        } as Int
    }
}
