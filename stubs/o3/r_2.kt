package o3

import androidx.compose.ui.graphics.Color

/** Compose ui-graphics Color, boxed: a is the packed value; the companion holds Color's statics. */
class r_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is r_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = i(a)

    companion object {
        /** Color.Black. */
        @JvmField val b: Long = Color.Black.value.toLong()
        /** Color.White. */
        @JvmField val c: Long = Color.White.value.toLong()
        /** Color.Transparent. */
        @JvmField val f: Long = Color.Transparent.value.toLong()
        /** Color's $stable marker. */
        @JvmField val h: Int = 0

        /** color.copy(alpha = alpha). */
        @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        /** Color equality of two packed values. */
        @JvmStatic fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
        /** color.alpha. */
        @JvmStatic fun d(color: Long): Float = Color(color.toULong()).alpha
        /** color.toString(). */
        @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()
    }
}
