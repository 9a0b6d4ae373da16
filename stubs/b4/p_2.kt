package b4

/** Compose ui PointerEventTimeoutCancellationException under its R8 name. */
typealias p_2 = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
