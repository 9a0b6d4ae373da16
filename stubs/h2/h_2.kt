@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h2

/** Compose foundation's CoreTextFieldSemanticsModifierNode (internal there). */
internal typealias h_2 = androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
