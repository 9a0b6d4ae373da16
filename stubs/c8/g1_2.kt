package c8

/** Guava's Splitter under its R8 name: parts end where [separator] matches; empty parts are dropped when [omitEmptyStrings]. */
class g1_2(@JvmField val separator: (Char) -> Boolean, @JvmField val omitEmptyStrings: Boolean)
