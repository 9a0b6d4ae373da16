package m3

/** FocusState (Compose UI): what an onFocusChanged callback is given. */
typealias b0_2 = androidx.compose.ui.focus.FocusState
