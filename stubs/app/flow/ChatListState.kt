package app.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * DataStore's DataStoreImpl under an invented name (its members are internal to datastore-core):
 * j(value, updateCache) is writeData, reached on the real store by reflection; h is inMemoryCache (x its
 * tryUpdate, a FinalFailure handed on as the library's Final) and j storageConnectionDelegate, read through
 * the store's own accessors.
 */
class ChatListState(@JvmField val store: androidx.datastore.core.DataStore<*>) {
    suspend fun j(value: Any?, updateCache: Boolean): Int {
        val write = store.javaClass.methods.first { it.name.startsWith("writeData") }
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            write.invoke(store, value, updateCache, continuation)
        } as Int
    }

    private fun field(name: String): Any = store.javaClass.getMethod(name, store.javaClass).invoke(null, store)

    @JvmField val h = Cache()

    inner class Cache {
        fun x(state: FinalFailure) {
            val cache = field("access\$getInMemoryCache\$p")
            val final = Class.forName("androidx.datastore.core.Final").getConstructor(Throwable::class.java)
            cache.javaClass.getMethod("tryUpdate", Class.forName("androidx.datastore.core.State"))
                .invoke(cache, final.newInstance(state.exception))
        }
    }

    @Suppress("UNCHECKED_CAST")
    val j: Lazy<androidx.datastore.core.Closeable>
        get() = field("access\$getStorageConnectionDelegate\$p") as Lazy<androidx.datastore.core.Closeable>
}
