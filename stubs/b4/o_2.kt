package b4

/** Compose ui PointerEventPass under its R8 name. */
typealias o_2 = androidx.compose.ui.input.pointer.PointerEventPass
