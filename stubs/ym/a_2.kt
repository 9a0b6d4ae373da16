package ym

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines Mutex: a is lock(), c is unlock(owner). */
interface a_2 : Mutex {
    suspend fun a() = lock(null)

    fun c(owner: Any?) = unlock(owner)
}
