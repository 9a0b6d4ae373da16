package x4

/** Compose ui-text ImeAction under its R8 name. */
typealias i_2 = androidx.compose.ui.text.input.ImeAction

