@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m3

/** Compose UI's FocusInvalidationManager (internal there). */
internal typealias i_2 = androidx.compose.ui.focus.FocusInvalidationManager
