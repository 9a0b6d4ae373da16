package o7

/** media3 Format under its R8 name: n the sample MIME type, q the initialization data. */
open class p_2(@JvmField val n: String?, @JvmField val q: List<ByteArray>)
