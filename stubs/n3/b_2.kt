package n3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** Compose ui-geometry Rect: a left, b top, c right, d bottom; a(offset) contains, b() center, c() size, d() topLeft (offsets and sizes packed), g(other) overlaps. */
class b_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun a(offset: Long): Boolean =
        Rect(a, b, c, d).contains(a_2.unpack(offset))

    /** translate(offset) */
    fun i(offset: Long): b_2 {
        val (x, y) = a_2.unpack(offset)
        return b_2(a + x, b + y, c + x, d + y)
    }

    fun b(): Long = Rect(a, b, c, d).center.let(a_2::pack)

    fun c(): Long = a_2.pack(Offset(c - a, d - b))

    fun d(): Long = a_2.pack(Offset(a, b))

    fun g(other: b_2): Boolean = Rect(a, b, c, d).overlaps(Rect(other.a, other.b, other.c, other.d))

    override fun equals(other: Any?) = other is b_2 && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode() = Rect(a, b, c, d).hashCode()
    override fun toString() = Rect(a, b, c, d).toString()
}
