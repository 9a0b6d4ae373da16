package c8

/**
 * Guava's Splitter under its R8 name: parts end where [separator] matches; empty parts are dropped when [omitEmptyStrings].
 * Built with an expected size it is Guava's ImmutableMap.Builder: u puts an entry, e(throwIfDuplicateKeys) builds.
 */
class g1_2(@JvmField val separator: (Char) -> Boolean, @JvmField val omitEmptyStrings: Boolean) {
    private val entries = LinkedHashMap<Any?, Any?>()
    private var duplicateKey: Any? = null

    constructor(expectedSize: Int) : this({ false }, false)

    fun u(key: Any?, value: Any?): g1_2 = apply {
        if (entries.containsKey(key)) duplicateKey = key
        entries[key] = value
    }

    fun e(throwIfDuplicateKeys: Boolean): vg.h1_2 {
        require(!throwIfDuplicateKeys || duplicateKey == null) { "Multiple entries with same key: $duplicateKey" }
        return vg.h1_2(entries)
    }
}
