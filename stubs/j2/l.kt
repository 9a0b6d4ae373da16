@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j2

/** Compose foundation's selection OffsetProvider (internal there). */
internal typealias l = androidx.compose.foundation.text.selection.OffsetProvider
