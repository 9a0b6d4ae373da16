package b4

/** Compose ui PointerInputScope under its R8 name. */
typealias b0_2 = androidx.compose.ui.input.pointer.PointerInputScope
