package app.ui8

import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose foundation's TextFieldSize (private there: the text field's minimum size for its style), under its
 * R8 name: the inputs the size was computed from (a layout direction, b density, c font family resolver,
 * d style, e typeface) and f the size (packed IntSize). The code computes and compares them itself.
 */
class e1_2 {
    @JvmField var a: LayoutDirection? = null
    @JvmField var b: e5.c_2? = null
    @JvmField var c: w4.h_2? = null
    @JvmField var d: s4.n0_2? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}
