@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package pe

/** Compose ui-text's SynchronizedObject (internal there: the typeface caches' lock) under its R8 name. */
typealias i_2 = androidx.compose.ui.text.platform.SynchronizedObject
