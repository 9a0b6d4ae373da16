@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package j2

/** Compose foundation's TextFieldPreparedSelection (internal there) under its R8 name. */
typealias n0_2 = androidx.compose.foundation.text.selection.TextFieldPreparedSelection
