package ui.input

/** Compose UI's PointerIcon interface under a readable name. */
typealias CursorIcon = androidx.compose.ui.input.pointer.PointerIcon
