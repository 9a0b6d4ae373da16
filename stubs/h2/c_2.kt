@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h2

/** Compose foundation's AndroidLegacyPlatformTextInputServiceAdapter (internal there). */
internal typealias c_2 = androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
