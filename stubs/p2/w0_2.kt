package p2

import androidx.compose.material3.ColorScheme

/** Material3 ColorScheme: a is primary (packed); scheme is the library's ColorScheme. */
class w0_2(@JvmField val scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.value.toLong()

    override fun equals(other: Any?) = other is w0_2 && other.scheme == scheme
    override fun hashCode() = scheme.hashCode()
}
