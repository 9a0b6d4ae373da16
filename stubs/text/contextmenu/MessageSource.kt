@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.contextmenu

/** Compose foundation's ContextMenuState (internal there; closed by ContextMenuState.close()) under a readable name. */
internal typealias MessageSource = androidx.compose.foundation.contextmenu.ContextMenuState
