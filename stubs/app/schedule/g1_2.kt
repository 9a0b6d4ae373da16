package app.schedule

import com.google.common.collect.ImmutableMap

/**
 * Guava's ImmutableMap.Builder under its R8 name, handing on to Guava's: u = put, e(true) = buildOrThrow (a key given
 * twice throws), e(false) = buildKeepingLast.
 */
class g1_2<K : Any, V : Any>(expectedSize: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<K, V>(expectedSize)

    fun u(key: K, value: V): g1_2<K, V> = apply { builder.put(key, value) }

    fun e(throwIfDuplicateKeys: Boolean): Map<K, V> = if (throwIfDuplicateKeys) builder.buildOrThrow() else builder.buildKeepingLast()
}
