package com.google.android.gms.common.internal

/**
 * Play services' BaseGmsClient under its R8 name (no Play services here; nothing builds one): h asks
 * for the remote service with the scopes x, b whether it needs sign-in, e disconnects; o holds the connection-failed listener.
 */
abstract class a_2 {
    @JvmField
    var x: Set<Any?> = emptySet()

    @JvmField
    var o: Listener? = null

    abstract fun h(accessor: Any?, scopes: Set<Any?>)

    /** requiresSignIn. */
    abstract fun b(): Boolean

    /** disconnect, with the reason. */
    abstract fun e(reason: String)

    class Listener(@JvmField val value: Any?)
}
