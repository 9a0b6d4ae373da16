package r4

/** Compose ui ToggleableState. */
typealias a_2 = androidx.compose.ui.state.ToggleableState
