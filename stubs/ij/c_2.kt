package ij

import dagger.internal.SingleCheck

/** Dagger SingleCheck: a = provider(delegate), a provider that keeps its first value. */
object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(delegate: javax.inject.Provider<T>): javax.inject.Provider<T> =
        SingleCheck.provider<javax.inject.Provider<Any>, Any>(delegate as javax.inject.Provider<Any>) as javax.inject.Provider<T>
}
