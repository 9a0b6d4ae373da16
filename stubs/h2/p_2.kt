package h2

/** PlatformTextInputModifierNode (Compose UI): a node that can start a platform text input session. */
typealias p_2 = androidx.compose.ui.platform.PlatformTextInputModifierNode
