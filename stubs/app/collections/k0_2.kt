package app.collections

import androidx.collection.MutableScatterMap

/** The font cache's permanent map (androidx.collection's MutableScatterMap) under its R8 name, bridged onto it: g get, m put. */
interface k0_2 {
    @Suppress("UNCHECKED_CAST")
    fun g(key: Any?): Any? = (this as MutableScatterMap<Any?, Any?>)[key]

    @Suppress("UNCHECKED_CAST")
    fun m(key: Any?, value: Any?): Any? = (this as MutableScatterMap<Any?, Any?>).put(key, value)
}
