@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import androidx.compose.ui.text.caches.SimpleArrayMap

/** Compose ui-text's SimpleArrayMap (the font cache's permanent map) under its R8 name, bridged onto it: g get, m put. */
interface k0_2 {
    @Suppress("UNCHECKED_CAST")
    fun g(key: Any?): Any? = (this as SimpleArrayMap<Any?, Any?>).get(key)

    @Suppress("UNCHECKED_CAST")
    fun m(key: Any?, value: Any?): Any? = (this as SimpleArrayMap<Any?, Any?>).put(key, value)
}
