package app.bundles

import android.os.Bundle

/**
 * Intent extras as text: every key with a non-null value, by the value's toString(). A null bundle
 * gives an empty map.
 */
object BundleUtils {
    fun toMap(bundle: Bundle?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (bundle == null) return map
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key) ?: continue
            map[key] = value.toString()
        }
        return map
    }
}
