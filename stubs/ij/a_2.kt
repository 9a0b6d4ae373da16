package ij

import dagger.internal.DoubleCheck

/** Dagger DoubleCheck: a = provider(delegate), a scoped provider that builds its value once. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(delegate: javax.inject.Provider<T>): javax.inject.Provider<T> =
        DoubleCheck.provider<javax.inject.Provider<Any>, Any>(delegate as javax.inject.Provider<Any>) as javax.inject.Provider<T>
}
