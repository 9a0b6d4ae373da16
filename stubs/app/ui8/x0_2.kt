@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui8

/** Compose foundation's TextFieldKeyInput (internal there) under its R8 name. */
typealias x0_2 = androidx.compose.foundation.text.TextFieldKeyInput
