package c8

import com.google.common.collect.ImmutableMap

/**
 * Guava's Splitter under its R8 name: parts end where [separator] matches; empty parts are dropped when [omitEmptyStrings].
 * Built with an expected size it is Guava's ImmutableMap.Builder (handing on to Guava's): u puts an entry,
 * e(throwIfDuplicateKeys) builds (buildOrThrow, else buildKeepingLast).
 */
class g1_2(@JvmField val separator: (Char) -> Boolean, @JvmField val omitEmptyStrings: Boolean) {
    private var entries: ImmutableMap.Builder<Any, Any>? = null

    constructor(expectedSize: Int) : this({ false }, false) {
        entries = ImmutableMap.builderWithExpectedSize(expectedSize)
    }

    fun u(key: Any, value: Any): g1_2 = apply { entries!!.put(key, value) }

    fun e(throwIfDuplicateKeys: Boolean): vg.h1_2 =
        vg.h1_2(if (throwIfDuplicateKeys) entries!!.buildOrThrow() else entries!!.buildKeepingLast())
}
