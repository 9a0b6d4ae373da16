@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package ym

/** kotlinx.coroutines' MutexImpl (internal there) under its R8 name; c is unlock(owner). */
typealias c_2 = kotlinx.coroutines.sync.MutexImpl

/** kotlinx.coroutines' SemaphoreImpl (internal there) under its R8 name; e is release(). */
typealias h_2 = kotlinx.coroutines.sync.SemaphoreImpl
