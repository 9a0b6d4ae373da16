@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vn

/** okio's ByteString under its R8 name (through its internal constructor): Y is its cached UTF-8 text. */
class l(data: ByteArray) : okio.ByteString(data) {
    @JvmField var Y: String? = null

    override fun utf8(): String = Y ?: super.utf8()
}
