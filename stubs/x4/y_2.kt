package x4

/** Compose ui-text TextInputService under its R8 name. */
typealias y_2 = androidx.compose.ui.text.input.TextInputService

/** Compose ui-text ImeOptions under its R8 name. */
typealias j_2 = androidx.compose.ui.text.input.ImeOptions
