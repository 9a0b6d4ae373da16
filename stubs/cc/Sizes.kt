package cc

import coil.size.Dimension

/** Coil's Dimension.Pixels under its R8 name. */
typealias a_2 = Dimension.Pixels

/** Coil's Dimension.Undefined under its R8 name (d). */
object b_2 {
    @JvmField
    val d: Dimension = Dimension.Undefined
}

/** Coil's Size under its R8 name: a width and a height; c is Size.ORIGINAL; toSize gives the library's Size. */
class h_2(@JvmField val a: Dimension, @JvmField val b: Dimension) {
    fun toSize(): coil.size.Size = coil.size.Size(a, b)

    override fun equals(other: Any?): Boolean = other is h_2 && other.a == a && other.b == b

    override fun hashCode(): Int = 31 * a.hashCode() + b.hashCode()

    companion object {
        @JvmField
        val c = h_2(Dimension.Undefined, Dimension.Undefined)
    }
}

/** Coil's Scale under its R8 name. */
typealias g_2 = coil.size.Scale

/** Coil's Precision under its R8 name. */
typealias d_2 = coil.size.Precision

/** Coil's SizeResolver under its R8 name (an interface, since Java code names it). */
interface i_2 : coil.size.SizeResolver
