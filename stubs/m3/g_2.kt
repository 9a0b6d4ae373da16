package m3

/** Compose UI's FocusEventModifierNode. */
typealias g_2 = androidx.compose.ui.focus.FocusEventModifierNode
