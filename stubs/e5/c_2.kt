package e5

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Compose ui-unit Density under its R8 name; the short members take and give unboxed values. */
interface c_2 : Density {
    /** density */
    fun a(): Float = density

    /** toPx(Dp) */
    fun X(dp: Float): Float = Dp(dp).toPx()

    /** toDp(px) */
    fun K(px: Float): Float = px.toDp().value

    fun K(px: Int): Float = px.toDp().value

    /** roundToPx(Dp) */
    fun h0(dp: Float): Int = Dp(dp).roundToPx()

    /** toSp(Dp), packed */
    fun F(dp: Float): Long =
        0x100000000L or (java.lang.Float.floatToRawIntBits(Dp(dp).toSp().value).toLong() and 0xFFFFFFFFL)
}
