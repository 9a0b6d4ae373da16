package app.ui.binding

/** Compose ui-text EditProcessor under its R8 name. */
typealias t_2 = androidx.compose.ui.text.input.EditProcessor
