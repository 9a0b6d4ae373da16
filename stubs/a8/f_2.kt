package a8

import androidx.compose.ui.geometry.Offset

/** Foundation's text-field tap handler under its R8 name: Z the selection manager, q(value, position, isStart, adjustment) selects at a position. */
abstract class f_2(@JvmField val Z: Any) {
    abstract fun q(value: j2.x0_2.Value, position: Offset, isStartOfSelection: Boolean, adjustment: j2.v_2)
}
